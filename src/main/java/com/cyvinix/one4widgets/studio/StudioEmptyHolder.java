/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioEmptyHolder {
}
