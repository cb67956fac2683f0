package com.cyvinix.one4widgets.studio;

/**
 * Each StudioTextLambda is wrapped once at class load with false and a fixed integer, and every
 * caller shares that single instance.
 */
public abstract class StudioTextStyles {

	public static final androidx.compose.runtime.internal.ComposableLambda infoMessages;

	public static final androidx.compose.runtime.internal.ComposableLambda timeTextStyle;

	public static final androidx.compose.runtime.internal.ComposableLambda automationTargetKey;

	static {
		StudioTextLambda info = StudioTextLambda.infoMessages;
		infoMessages = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1796640046, false, info);
		StudioTextLambda timeText = StudioTextLambda.timeTextStyle;
		timeTextStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1769999467, false, timeText);
		StudioTextLambda automationTarget = StudioTextLambda.automationTargetKey;
		automationTargetKey = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1526036096, false, automationTarget);
	}
}
