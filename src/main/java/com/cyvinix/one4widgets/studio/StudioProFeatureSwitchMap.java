/*
 * Builds a table from each StudioProFeature ordinal to case numbers 1 to 9 in the listed order,
 * for switch statements to index by ordinal.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioProFeatureSwitchMap {

	public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioProFeature;

	static {
		// Sized to the enum's run-time constant count; a constant absent at run time raises
		// NoSuchFieldError, which is caught so the others still get entries, and its slot, like
		// any unlisted ordinal, stays 0.
		int[] map = new int[StudioProFeature.values().length];
		try {
			map[StudioProFeature.COMPONENTS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.FORMULAS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.SOURCES.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.INTERACTION.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.FONTS.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.VECTORS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.ANIMATION.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.PREMIUM.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[StudioProFeature.MATERIALS.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$cyvinix$one4widgets$studio$StudioProFeature = map;
	}
}
