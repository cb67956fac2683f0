/*
 * Static helpers for forecast drawing. They build stroke, fill and text paints from a TextStyle,
 * draw one label shortened to a width, and format minute counts. Three shared layout renderers and
 * a fixed six-value temperature list are created once in the static initializer and read through
 * getters.
 */
package app.widget.render;

import app.widget.action.PaintFactory;
import kotlin.Pair;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.Xp;

import java.util.List;

public final class ForecastPaints {
	public static final WidgetLayoutRenderer KIND_25;

	public static final WidgetLayoutRenderer KIND_26;

	public static final WidgetLayoutRenderer KIND_27;

	public static final List TEMP_STEPS;

	public static String upperCase(String str) {
		return Xp.p("getDefault(...)", str, "toUpperCase(...)");
	}

	public static float density(TextStyle style) {
		Context context = (Context) style.source;
		// Pixels per layout unit: display density times style.lineSpacing; for example, density
		// 2.75 with lineSpacing 1.0 gives 2.75. style.source must be a Context or the cast throws.
		return context.getResources().getDisplayMetrics().density * style.lineSpacing;
	}

	public static Paint createStrokePaint(int color, float stroke) {
		Paint paint = PaintFactory.createPaint(1, color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		// Round caps extend each stroke end by half the stroke width past its endpoints.
		paint.setStrokeCap(Paint.Cap.ROUND);
		return paint;
	}

	public static Paint createFillPaint(int color) {
		Paint paint = PaintFactory.createPaint(1, color);
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	public static TextPaint makeTextPaint(float textSize, float alpha, int color, int flags, TextStyle style) {
		// Flag bit 4 replaces the given color with the style's bright color, and bit 8 selects the
		// regular typeface instead of bold; for example, flags 12 give a regular face in the
		// bright color.
		color = (flags & 4) != 0 ? style.getBright() : color;
		boolean bold = (flags & 8) == 0;
		return TextStyle.makePaint(style, bold ? style.getBoldTypeface() : style.getRegularTypeface(), textSize, color, alpha, 16);
	}

	/**
	 * Draws one label, shortened to fit within {@code maxWidth}. */

	public static void drawFittedLabel(Canvas canvas, String sfx, String text, float x, float y, TextPaint paint, float maxWidth, TextAlign align) {
		// The text is shortened before the single line is built, so the draw call receives a
		// string already fitted to maxWidth.
		String fitted = CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, 0.6f);
		List lines = kotlin.collections.CollectionsKt.listOf(new Pair(fitted, paint));
		CanvasWidgets.drawTextLinesDefaults(canvas, lines, x, y, 0f, align, sfx, 0f, 400);
	}

	public static String formatDuration(int minutes) {
		// Zero or negative input shows a dash.
		if (minutes <= 0) {
			return "—";
		}
		int rest = minutes % 60;
		int hours = minutes / 60;
		// Exact hours take a separate format; otherwise 135 gives "2h 15m", and 45 gives "0h 45m"
		// because hours is 0.
		if (rest == 0) {
			return Xp.n("h", hours);
		}
		return hours + "h " + rest + "m";
	}

	static {
		KIND_25 = new WidgetLayoutRenderer(25);
		KIND_26 = new WidgetLayoutRenderer(26);
		KIND_27 = new WidgetLayoutRenderer(27);
		// Six fixed values, kept in this order.
		TEMP_STEPS = kotlin.collections.CollectionsKt.listOf(new Double[] {18.0, 20.0, 22.0, 24.0, 23.0, 21.0});

	}

	public static WidgetLayoutRenderer getKind26() {
		return KIND_26;
	}

	public static WidgetLayoutRenderer getKind25() {
		return KIND_25;
	}

	public static WidgetLayoutRenderer getKind27() {
		return KIND_27;
	}

}
