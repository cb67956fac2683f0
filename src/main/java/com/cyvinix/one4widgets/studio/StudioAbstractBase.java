/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioAbstractBase {}
