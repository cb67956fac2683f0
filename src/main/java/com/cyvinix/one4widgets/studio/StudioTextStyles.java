package com.cyvinix.one4widgets.studio;

/**
 * Each StudioTextLambda is wrapped once at class load with false and a fixed integer, and every
 * caller shares that single instance.
 */
public abstract class StudioTextStyles {

	public static final e0.a_2 infoMessages;

	public static final e0.a_2 timeTextStyle;

	public static final e0.a_2 automationTargetKey;

	static {
		StudioTextLambda info = StudioTextLambda.infoMessages;
		infoMessages = new e0.a_2(info, false, 1796640046);
		StudioTextLambda timeText = StudioTextLambda.timeTextStyle;
		timeTextStyle = new e0.a_2(timeText, false, -1769999467);
		StudioTextLambda automationTarget = StudioTextLambda.automationTargetKey;
		automationTargetKey = new e0.a_2(automationTarget, false, 1526036096);
	}
}
