/*
 * Builds a table from each ClockNumbers ordinal to a case number from 1 to 4, which switch
 * statements index; a constant missing at run time is caught and its slot stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ClockNumbersSwitchMap {

	public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockNumbers;

	static {
		int[] map = new int[ClockNumbers.values().length];
		try {
			map[ClockNumbers.NONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ClockNumbers.QUARTERS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ClockNumbers.ALL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ClockNumbers.ROMAN.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$cyvinix$one4widgets$studio$ClockNumbers = map;
	}
}
