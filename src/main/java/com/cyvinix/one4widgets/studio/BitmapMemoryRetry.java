/*
 * Runs a build-then-apply pair up to three times: function1 builds a result for the current scale
 * and function12 consumes it. When function12 throws an IllegalArgumentException whose message
 * reports bitmap memory used above max, the scale is cut in proportion and the build repeats.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.functions.Function1;

public abstract class BitmapMemoryRetry {

	public static final kotlin.text.Regex BITMAP_LIMIT_PATTERN = new kotlin.text.Regex("RemoteViews for widget update exceeds maximum bitmap memory usage \\(used: (\\d+), max: (\\d+)\\)");

	// Retries up to three times, shrinking the scale when the bitmap memory limit is exceeded
	public static final void retryWithScaleDown(Function1 function1, Function1 function12) {
		float scale = 1.0f;
		int i = 0;
		while (i < 3) {
			Object objInvoke = function1.invoke(Float.valueOf(scale));
			try {
				function12.invoke(objInvoke);
			} catch (IllegalArgumentException e) {
				// A failure on the third attempt is rethrown without parsing the message.
				if (i == 2) {
					throw e;
				}
				String message = e.getMessage();
				if (message == null) {
					message = "";
				}
				kotlin.text.MatchResult match = BITMAP_LIMIT_PATTERN.find(message, 0);
				Float nextScale = null;
				if (match != null) {
					Long usedOrNull = kotlin.text.StringsKt.toLongOrNull(match.getGroupValues().get(1));
					if (usedOrNull != null) {
						long used = usedOrNull.longValue();
						Long maxOrNull = kotlin.text.StringsKt.toLongOrNull(match.getGroupValues().get(2));
						if (maxOrNull != null) {
							long max = maxOrNull.longValue();
							if (used > 0 && max > 0 && used > max) {
								// The new scale is the max/used ratio times the current scale,
								// with a 0.9 margin; used 12000000 and max 8000000 at scale 1.0
								// give 0.6.
								float f3 = (float) ((((double) max) / used) * scale * 0.9d);
								if (f3 >= 0.001f && f3 < scale) {
									nextScale = Float.valueOf(f3);
								}
							}
						}
					}
				}
				// A message that doesn't match, doesn't parse, or gives a scale that is not
				// smaller is rethrown at once.
				if (nextScale == null) {
					throw e;
				}
				scale = nextScale.floatValue();
				i++;
				continue;
			}
			break;
		}
	}
}
