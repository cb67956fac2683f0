package com.cyvinix.one4widgets.studio;

/**
 * Each ForecastSource label is wrapped once at class load with false and a fixed integer, and every
 * caller shares that single instance.
 */
public abstract class StudioTextStyles {

	public static final androidx.compose.runtime.internal.ComposableLambda infoMessages;

	public static final androidx.compose.runtime.internal.ComposableLambda timeTextStyle;

	public static final androidx.compose.runtime.internal.ComposableLambda automationTargetKey;

	/*
	 * Inferred, not given: the fields are TextButton contents (Function3 with a RowScope), so
	 * ForecastSource's; taken in the holder's order they are its run 5 to 7 (delete, delete, close).
	 * The editor's close button (closeEditor(false), enabled while nothing loads) reads
	 * automationTargetKey (close); the sheet's button that acts on a non-empty list reads a delete.
	 */
	static {
		ForecastSource info = ForecastSource.INSTANCE_5;
		infoMessages = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1796640046, false, info);
		ForecastSource timeText = ForecastSource.INSTANCE_6;
		timeTextStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1769999467, false, timeText);
		ForecastSource automationTarget = ForecastSource.INSTANCE_7;
		automationTargetKey = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1526036096, false, automationTarget);
	}
}
