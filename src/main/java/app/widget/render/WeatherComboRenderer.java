/*
 * Canvas helpers for combined weather and search layouts. They read the Context, sizes, colors and
 * typefaces from a TextStyle. Weather values come from saved data unless the style carries the
 * preview widget id, which gets fixed sample values. Without a location or a plausible current
 * temperature, the text falls back to a dash or a prompt and the icon is skipped. Drawing goes
 * through CanvasDrawer with keys built from TAG and a caller suffix. The search bar is built from
 * a pill, a lens, an optional microphone and a fitted hint. The static initializer creates ten
 * layout renderers and a five-entry threshold list.
 */
package app.widget.render;

import app.widget.action.PaintFactory;
import kotlin.Pair;
import app.widget.prefs.PrefsUtils;
import app.widget.ui.Util;
import app.widget.util.MathUtils;
import app.widget3.CanvasDrawer;
import app.widget3.PreparedText;
import app.widget3.TempUnits;
import app.widget3.WeatherUtils;
import app.widget3.WidgetUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.ForecastDay;
import com.cyvinix.one4widgets.data.WeatherApi;
import com.cyvinix.one4widgets.widgets.ForecastWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class WeatherComboRenderer {
	public static final WeatherComboRenderer INSTANCE = new WeatherComboRenderer();

	public static final WidgetLayoutRenderer KIND_2;

	public static final WidgetLayoutRenderer KIND_3;

	public static final WidgetLayoutRenderer KIND_4;

	public static final WidgetLayoutRenderer KIND_5;

	public static final WidgetLayoutRenderer KIND_6;

	public static final WidgetLayoutRenderer KIND_7;

	public static final WidgetLayoutRenderer KIND_8;

	public static final WidgetLayoutRenderer KIND_9;

	public static final WidgetLayoutRenderer KIND_10;

	public static final WidgetLayoutRenderer KIND_11;

	/**
	 * Five pairs of a temperature and a condition code, in fixed order.
	 */
	public static final List iconThresholds;

	/**
	 * Prefix for the drawing keys in this class; drawFittedTextAs is the one path that takes a key
	 * without it.
	 */
	private static final String TAG = "SearchCombo_";

	public static boolean isPreview(TextStyle style) {
		// Preview renders use this placeholder widget id
		return style.widgetId == 2147483640;
	}

	public static boolean hasWeatherData(TextStyle style) {
		// Preview styles always count as having data; otherwise there must be a non-blank location
		// name and a current temperature that passes the plausibility check.
		if (!isPreview(style)) {
			Context context = (Context) style.source;
			if (kotlin.text.StringsKt.isBlank(WeatherUtils.locationName(context))
					|| !WeatherApi.INSTANCE.isPlausibleTemperature$app_release(
							WeatherUtils.currentTemperature(context))) {
				return false;
			}
		}
		return true;
	}

	public static float dpToPx(TextStyle style) {
		Context context = (Context) style.source;
		// Same formula as density in ForecastPaints: display density times lineSpacing.
		return context.getResources().getDisplayMetrics().density * style.lineSpacing;
	}

	public static float clampedSize(float base, float scale, TextStyle style) {
		// Caps the product at 58 units; for example, base 40 and scale 2 with 3 px units give
		// min(80, 174) = 80.
		return Math.min(base * scale, dpToPx(style) * 58f);
	}

	public static Paint createStrokePaint(int color, float strokeWidth) {
		Paint paint = PaintFactory.createPaint(1, color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		return paint;
	}

	public static void drawPillBackground(Canvas canvas, String key, RectF bounds, int color, float radius) {
		float shortSide = Math.min(bounds.width(), bounds.height());
		// The corner is clamped to between 0 and half the shorter side; for example, a 100×40 box
		// with radius 30 gets 20, a full capsule.
		float corner = kotlin.ranges.RangesKt.coerceIn(radius, 0f, (shortSide < 0f ? 0f : shortSide) / 2f);
		CanvasDrawer.INSTANCE.drawRoundRect(canvas, MathUtils.concatKey(TAG, key), bounds,
				corner, corner, PaintFactory.createPaint(1, color));
	}

	public static String upperCase(String str) {
		return Xp.p("getDefault(...)", str, "toUpperCase(...)");
	}

	public static String lastLocationName(TextStyle style) {
		String string;
		// Preview styles get a fixed sample name.
		if (style.widgetId == 2147483640) {
			string = "Belgrade";
		} else {
			Context context = (Context) style.source;
			string = PrefsUtils.getPrefs(0, context, "context", "one4widgets_prefs", "getSharedPreferences(...)")
					.getString("last_location", "");

			// A null stored value becomes an empty string, so this method never returns null.
			if (string == null) {
				string = "";
			}
		}

		return string;
	}

	public static String formatDate(TextStyle style, String fmt) {
		Context context = (Context) style.source;
		return WidgetUtils.formatDate(context, new Date(), fmt);
	}

	public static String timeText(TextStyle style) {
		Context context = (Context) style.source;
		SimpleDateFormat format = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault());
		return Util.formatNow(format, "format(...)");
	}

	public static String temperatureText(TextStyle style) {
		String text;
		// Three cases: preview shows a sample 21 degrees, real data shows the stored current
		// temperature, and anything else shows a dash.
		if (isPreview(style)) {
			Context context = (Context) style.source;
			text = TempUnits.formatTemperature(context, 21f);
		} else if (hasWeatherData(style)) {
			Context context = (Context) style.source;
			Set set = TempUnits.fahrenheitCountries;
			text = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context));
		} else {
			text = "—";
		}

		return text;
	}

	public static String conditionText(TextStyle style) {
		String text;
		// Like temperatureText, but without data it shows the prompt string that asks for a
		// location.
		if (isPreview(style)) {
			Context context = (Context) style.source;
			text = context.getString(R.string.rt_cond_partly_cloudy);
		} else if (hasWeatherData(style)) {
			Context context = (Context) style.source;
			text = WeatherUtils.currentConditionLabel(context);
		} else {
			Context context = (Context) style.source;
			text = context.getString(R.string.weather_needs_location);
		}

		return text;
	}

	public static String forecastSummary(TextStyle style) {
		ForecastDay day;
		// Preview uses a sample day with a low of 14, a high of 24 and code 1003.
		if (style.widgetId == 2147483640) {
			day = new ForecastDay("", 14.0d, 24.0d, 1003);
		} else {
			Context context = (Context) style.source;
			Integer[] widgetIds = ForecastWidget.forecastDayIds;
			day = (ForecastDay) kotlin.collections.CollectionsKt.firstOrNull(WidgetUpdater.loadForecastDays(context));
			// With no stored forecast day, the summary is an empty string rather than a dash.
			if (day == null) {
				return "";
			}
		}

		Context context = (Context) style.source;
		Set set = TempUnits.fahrenheitCountries;
		// The high goes through formatTemp as a double, while the low is cast to float for
		// formatTemperature; the two are joined with " · ".
		return Xp.y(context.getString(R.string.rt_high_short,
				TempUnits.formatTemp(context, day.getTempMax())),
				" · ",
				context.getString(R.string.rt_low_short,
						TempUnits.formatTemperature(context, (float) day.getTempMin())));
	}

	public static void drawIcon(Canvas canvas, float cx, float cy, float size, TextStyle style) {
		// Nothing is drawn without weather data. Preview uses code 1003 and is always treated as
		// daytime.
		if (!hasWeatherData(style))
			return;
		Context context = (Context) style.source;
		int conditionCode;
		if (style.widgetId == 2147483640) {
			conditionCode = 1003;
		} else {
			conditionCode = WeatherUtils.currentConditionCode(context);
		}

		boolean day = (style.widgetId == 2147483640) ? true : WeatherUtils.isDaytime(context);
		drawConditionIcon(canvas, cx, cy, size, style, conditionCode, day);
	}

	public static void drawConditionIcon(Canvas canvas, float cx, float cy, float size, TextStyle style, int conditionCode, boolean isDay) {
		Object result;
		// Any failure while loading the drawable, including an unknown resource, is caught and
		// becomes null below, so no icon is drawn instead of an exception propagating.
		try {
			Context context = (Context) style.source;
			result = androidx.core.content.ContextCompat.getDrawable(context, WeatherApi.INSTANCE.getWeatherIconRes(conditionCode, isDay));
		} catch (Throwable error) {
			result = kotlin.ResultKt.createFailure(error);
		}

		Drawable loaded = (Drawable) (result instanceof kotlin.Result.Failure ? null : result);
		if (loaded != null) {
			// mutate() gives this drawable its own state, so the tint below does not change other
			// users of the same resource.
			Drawable drawable = loaded.mutate();
			if (drawable != null) {
				float half = size / 2f;
				// A square of side size centred on (cx, cy) with rounded edges; for example, cx
				// 50, cy 40 and size 24 give 38, 28, 62, 52.
				drawable.setBounds(
						kotlin.math.MathKt.roundToInt(cx - half),
						kotlin.math.MathKt.roundToInt(cy - half),
						kotlin.math.MathKt.roundToInt(cx + half),
						kotlin.math.MathKt.roundToInt(cy + half));
				drawable.setTint(style.getAction());
				CanvasDrawer.drawDrawable(canvas, TAG + "condition", drawable);
			}
		}
	}

	public static void drawDivider(Canvas canvas, String sfx, float startX, float startY, float stopX, float stopY, TextStyle style) {
		int color = style.getDividerColor(48);
		// The line is one layout unit wide.
		CanvasDrawer.INSTANCE.drawLine(canvas, TAG.concat(sfx), startX, startY, stopX, stopY, createStrokePaint(color, dpToPx(style)));
	}

	public final void drawSearchBar(Canvas canvas, String sfx, RectF bounds, TextStyle style, boolean showMic, float limitRight) {
		float height = bounds.height();
		// A radius of half the height makes the pill a full capsule after clamping.
		drawPillBackground(canvas, sfx.concat("_pill"), bounds, style.getDividerColor(28), height / 2f);
		// The icon size is 44% of the bar height, capped at 22 units; for example, height 48 with
		// 3 px units gives min(21.12, 66) = 21.12.
		float iconSize = Math.min(height * 0.44f, dpToPx(style) * 22f);
		float lensLeft = bounds.left + 0.52f * height;
		float cy = bounds.centerY();
		float stroke = 0.13f * iconSize;
		float minStroke = dpToPx(style) * 1.4f;
		// Stroke width is 13% of the icon, with a floor of 1.4 units.
		Paint strokePaint = createStrokePaint(style.getDim(), stroke < minStroke ? minStroke : stroke);
		float lensR = iconSize * 0.3f;
		float lensShift = 0.08f * iconSize;
		// The lens centre sits up and left of lensLeft by 8% of the icon size.
		float lensCx = lensLeft - lensShift;
		float lensCy = cy - lensShift;
		CanvasDrawer drawer = CanvasDrawer.INSTANCE;

		drawer.drawCircle(canvas, PaintFactory.buildKey(TAG, sfx, "_lens"), lensCx, lensCy, lensR, strokePaint);
		String handleKey = PaintFactory.buildKey(TAG, sfx, "_handle");
		// 0.71 of the radius along both axes puts the handle start near the lens rim at 45
		// degrees; the handle runs down-right to 0.4 of the icon size past lensLeft and the centre
		// line.
		float handleStart = lensR * 0.71f;
		float handleEnd = iconSize * 0.4f;
		drawer.drawLine(canvas, handleKey,
				lensCx + handleStart, lensCy + handleStart,
				lensLeft + handleEnd, cy + handleEnd, strokePaint);
		// micCx is computed even without a microphone, but it only limits the hint when showMic is
		// true.
		float micCx = bounds.right - 0.56f * height;
		if (showMic) {
			float midY = bounds.centerY();
			float micHalfW = iconSize * 0.16f;
			RectF micBody = new RectF(micCx - micHalfW, midY - 0.46f * iconSize,
					micCx + micHalfW, 0.1f * iconSize + midY);

			String micBodyKey = PaintFactory.buildKey(TAG, sfx, "_mic");
			Paint micBodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			int micColor = style.getAction();
			micBodyPaint.setColor(micColor);
			drawer.drawRoundRect(canvas, micBodyKey, micBody, micHalfW, micHalfW, micBodyPaint);
			float cradleStroke = 0.11f * iconSize;
			float minCradleStroke = dpToPx(style) * 1.4f;
			Paint cradlePaint = createStrokePaint(micColor, cradleStroke < minCradleStroke ? minCradleStroke : cradleStroke);
			float cradleHalfW = 0.32f * iconSize;
			float cradleBottom = 0.24f * iconSize + midY;
			RectF cradle = new RectF(micCx - cradleHalfW, midY - lensR, micCx + cradleHalfW, cradleBottom);

			// On the canvas, angles run clockwise from three o'clock, so 0 to 180 draws the lower
			// half as the cradle under the body.
			drawer.drawArc(canvas, PaintFactory.buildKey(TAG, sfx, "_mic_cradle"), cradle, 0f, 180f, false, cradlePaint);
			drawer.drawLine(canvas,
					PaintFactory.buildKey(TAG, sfx, "_mic_stem"),
					micCx, cradleBottom,
					micCx, iconSize * 0.44f + midY,
					cradlePaint);
		}

		// The hint starts past the lens. Its right edge is the smaller of limitRight and either a
		// gap before the microphone or a margin before the pill end.
		float textLeft = 0.14f * height + (0.62f * iconSize + lensLeft);
		float textRight;
		if (showMic) {
			textRight = Math.min(limitRight, micCx - iconSize * 0.9f);
		} else {
			textRight = Math.min(limitRight, bounds.right - 0.4f * height);
		}

		Context contextLocal = (Context) style.source;
		String hintStr = contextLocal.getString(R.string.rt_search);
		// Insetting a quarter of the height top and bottom leaves the hint box half the bar
		// height.
		float inset = height * 0.25f;
		RectF textBox = new RectF(textLeft,
				bounds.top + inset,
				textRight,
				bounds.bottom - inset);

		// Mask 832 is 512 + 256 + 64: regular typeface, left alignment replacing the null align,
		// and shortening instead of shrinking. The color stays dim because bit 128 is clear.
		drawFittedTextWithDefaults(
				this,
				canvas,
				sfx.concat("_hint"),
				hintStr,
				textBox,
				style,
				15f,
				style.getDim(),
				null,
				832);

	}

	// Bits in mask: 64 = regular typeface, 128 = style text color, 256 = left align, 512 = ellipsize instead of shrinking
	public static void drawFittedTextWithDefaults(WeatherComboRenderer instance, Canvas canvas, String sfx, String text, RectF bounds, TextStyle style, float scale, int color, Paint.Align align, int mask) {
		boolean bold = (mask & 64) == 0;
		int textColor = (mask & 128) != 0 ? style.getBright() : color;
		// When bit 256 is clear, align passes through unchanged.
		Paint.Align textAlign = (mask & 256) != 0 ? Paint.Align.LEFT : align;
		boolean shrinkToFit = (mask & 512) == 0;
		drawFittedText(canvas, sfx, text, bounds, style, scale, bold, textColor, textAlign, shrinkToFit);
	}

	public static void drawFittedText(Canvas canvas, String sfx, String text, RectF bounds, TextStyle style, float scale, boolean bold, int color, Paint.Align align, boolean shrinkToFit) {
		drawFittedTextAs(canvas, MathUtils.concatKey(TAG, sfx), text, bounds, style, scale, bold, color, align, shrinkToFit);
	}

	/** drawFittedText under the whole drawing key [key] (no SearchCombo_ prefix). */
	public static void drawFittedTextAs(Canvas canvas, String key, String text, RectF bounds, TextStyle style, float scale, boolean bold, int color, Paint.Align align, boolean shrinkToFit) {
		// Empty text, or a box with zero or negative width or height, draws nothing.
		if (text.length() != 0) {
			float width = bounds.width();
			if (!(width <= 0f)) {
				width = bounds.height();
				if (!(width <= 0f)) {
					// The starting size is the smaller of 80% of the box height and scale units.
					PreparedText pt = CanvasDrawer.prepareText(canvas, key, text,
							TextStyle.makePaint(style, bold ? style.getBoldTypeface() : style.getRegularTypeface(),
									Math.min(bounds.height() * 0.8f, dpToPx(style) * scale), color, 0f, 24));

					TextPaint paint = pt.paint;
					float desired = paint.getTextSize();
					float fontHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
					// The size is cut so that descent minus ascent fits the box height, and the
					// factor is capped at 1 so text never grows. A floor of 1 on the font height
					// avoids division by zero; for example, box height 30 and font height 40 scale
					// the size by 0.75.
					paint.setTextSize(Math.min(1f, bounds.height() / (fontHeight < 1f ? 1f : fontHeight)) * desired);

					String display;
					// Shrinking scales the size so the whole text fits the width; for example,
					// width 100 with a measured 125 gives a factor of 0.8. The other branch keeps
					// the size and shortens the string instead.
					if (shrinkToFit) {
						desired = paint.getTextSize();
						float textWidth = paint.measureText(text);
						paint.setTextSize(Math.min(1f, bounds.width() / (textWidth < 1f ? 1f : textWidth)) * desired);
						display = text;
					} else {
						display = CanvasWidgets.shrinkTextToFit(text, paint, bounds.width(), 0.75f);
					}

					paint.setTextAlign(align);
					float x;
					if (align == Paint.Align.CENTER) {
						x = bounds.centerX();
					} else if (align == Paint.Align.RIGHT) {
						x = bounds.right;
					} else {
						x = bounds.left;
					}
					// Ascent is negative, so subtracting the mean of ascent and descent from
					// centerY centres the glyph box vertically.
					float baseline = bounds.centerY() - (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2f;
					CanvasDrawer.drawPreparedText(canvas, pt, display, x, baseline);

				}
			}
		}
	}

	public static RectF bottomRectBounds(float cardWidth, float gap, float origin, float height, int index) {
		// Cards sit side by side at a stride of cardWidth plus gap; for example, cardWidth 100,
		// gap 10 and index 2 give offset 220, left 228 and right 312.
		float offset = (gap + cardWidth) * (float) index;
		// The bottom box spans 66% to 90% of the height below origin, with an 8% horizontal inset
		// on each side.
		return new RectF(0.08f * cardWidth + offset,
				0.66f * height + origin,
				cardWidth * 0.92f + offset,
				height * 0.9f + origin);
	}

	public static RectF topRectBounds(float cardWidth, float gap, float origin, float height, int index) {
		float offset = (gap + cardWidth) * (float) index;
		// The top box spans 12% to 62% of the height and shares the bottom box's horizontal inset,
		// leaving a 4% vertical gap between the two.
		return new RectF(0.08f * cardWidth + offset,
				0.12f * height + origin,
				cardWidth * 0.92f + offset,
				height * 0.62f + origin);
	}

	static {
		KIND_2 = new WidgetLayoutRenderer(2);
		KIND_3 = new WidgetLayoutRenderer(3);
		KIND_4 = new WidgetLayoutRenderer(4);
		KIND_5 = new WidgetLayoutRenderer(5);
		KIND_6 = new WidgetLayoutRenderer(6);
		KIND_7 = new WidgetLayoutRenderer(7);
		KIND_8 = new WidgetLayoutRenderer(8);
		KIND_9 = new WidgetLayoutRenderer(9);
		KIND_10 = new WidgetLayoutRenderer(10);
		KIND_11 = new WidgetLayoutRenderer(11);
		iconThresholds = kotlin.collections.CollectionsKt.listOf(new Pair[] {
				new Pair(19.0, 1003),
				new Pair(21.0, 1000),
				new Pair(22.0, 1000),
				new Pair(20.0, 1003),
				new Pair(18.0, 1063)});
	}

	public static WidgetLayoutRenderer getKind2() {
		return KIND_2;
	}

	public static WidgetLayoutRenderer getKind3() {
		return KIND_3;
	}

	public static WidgetLayoutRenderer getKind4() {
		return KIND_4;
	}

	public static WidgetLayoutRenderer getKind5() {
		return KIND_5;
	}

	public static WidgetLayoutRenderer getKind6() {
		return KIND_6;
	}

	public static WidgetLayoutRenderer getKind7() {
		return KIND_7;
	}

	public static WidgetLayoutRenderer getKind8() {
		return KIND_8;
	}

	public static WidgetLayoutRenderer getKind9() {
		return KIND_9;
	}

	public static WidgetLayoutRenderer getKind10() {
		return KIND_10;
	}

	public static WidgetLayoutRenderer getKind11() {
		return KIND_11;
	}
}
