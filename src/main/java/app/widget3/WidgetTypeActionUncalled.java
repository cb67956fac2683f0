// Kinds/members of WidgetTypeAction that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kind 5 (the lyric lines of an LRC text, on invented-name sequence and match classes) and its instance
// TYPE_5; no file names TYPE_5 or builds a WidgetTypeAction of index 5.
package app.widget3;

import android.content.Context;
import app.lyrics.LyricLineLambda;
import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetUpdater;
import app.widget.ui.WidgetInfo;
import com.cyvinix.one4widgets.widgets.AqiScaleWidget;
import com.cyvinix.one4widgets.widgets.BatteryDayWidget;
import com.cyvinix.one4widgets.widgets.BigBatteryWidget;
import com.cyvinix.one4widgets.widgets.ChargeCardWidget;
import com.cyvinix.one4widgets.widgets.CountdownRingWidget;
import com.cyvinix.one4widgets.widgets.DateAgendaWidget;
import com.cyvinix.one4widgets.widgets.DaysSinceWidget;
import com.cyvinix.one4widgets.widgets.DialWeatherWidget;
import com.cyvinix.one4widgets.widgets.FocusRingWidget;
import com.cyvinix.one4widgets.widgets.ForecastBarsWidget;
import com.cyvinix.one4widgets.widgets.GoalCardWidget;
import com.cyvinix.one4widgets.widgets.HabitRingWidget;
import com.cyvinix.one4widgets.widgets.QuoteMarkWidget;
import com.cyvinix.one4widgets.widgets.StorageCardWidget;
import com.cyvinix.one4widgets.widgets.TempCurveWidget;
import com.cyvinix.one4widgets.widgets.TempRangeWidget;
import com.cyvinix.one4widgets.widgets.TodayTrioWidget;
import com.cyvinix.one4widgets.widgets.TypeDateWidget;
import com.cyvinix.one4widgets.widgets.WeatherNowWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterWidget;
import com.cyvinix.one4widgets.widgets.WeekStripWidget;
import com.cyvinix.one4widgets.widgets.WindGaugeWidget;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static except index and invoke, so the class holds no shared mutable state
 * beyond its constant TYPE_5.
 */
final class WidgetTypeActionUncalled {
    public static final WidgetTypeAction TYPE_5 = new WidgetTypeAction(1, 5);

    public final int index;

    /**
     * Only the second argument is kept as the kind index; the first is accepted and not stored.
     */
    public WidgetTypeActionUncalled(int n, int n2) {
        this.index = n2;
    }

    /**
     * Dispatches on index; only kind 5 has a case, and any other index falls through to return
     * null.
     */
    public final Object invoke(Object object) {
        switch (index) {
            case 5: {
                // A non-String argument fails this cast with ClassCastException before the null
                // check runs; a null argument passes the cast and is rejected by
                // checkNotNullParameter.
                String string = (String)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "source");
                List list = C8.m_2.Z(kotlin.text.Regex.a(LrcParser.TIMESTAMP_PATTERN, string));
                // With no entries, the result is C8.g_2.a, the same value returned below when the
                // trailing text is blank.
                if (list.isEmpty()) {
                    return C8.g_2.a;
                }
                // text that follows the last match
                String string2 = string.substring(((D8.i_2)kotlin.collections.CollectionsKt.last(list)).b().n + 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "substring(...)");
                String string3 = kotlin.text.StringsKt.trim((CharSequence) string2).toString();
                // A tail of only whitespace trims to length 0 and yields the same result as having
                // no entries.
                if (string3.length() == 0) {
                    return C8.g_2.a;
                }
                // The trimmed tail is captured once in a LyricLineLambda built with 7, and
                // C8.m_2.W is given the entries of list as a sequence with it, so each entry is
                // paired with the same text.
                return C8.m_2.W(kotlin.collections.CollectionsKt.asSequence(list), new LyricLineLambda(string3, 7));
            }
        }
        return null;
    }
}
