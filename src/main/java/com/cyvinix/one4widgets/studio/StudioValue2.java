/*
 * An empty abstract base type with no members; TextItem extends it.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioValue2 {
}
