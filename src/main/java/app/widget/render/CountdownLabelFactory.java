/*
 * Builds a countdown's display values from a Context. invoke returns a Forecast holding a progress
 * fraction, the day-count text and the date text. Resource strings replace the count when no
 * target date is set or the day has come.
 */
package app.widget.render;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountdownLabelFactory extends Lambda implements Function1 {
    public final String dateText;
    public final long targetMillis;
    public final int daysLeft;

    public CountdownLabelFactory(int i, long j, String str) {
        super(1);
        this.targetMillis = j;
        this.daysLeft = i;
        this.dateText = str;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        float f = 0.0f;
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "ctx");
        long j = this.targetMillis;
        int i = this.daysLeft;
        String strValueOf = String.valueOf(i);
        // A non-positive target time means no date: placeholder count, no-date text and progress
        // 0.
        if (j <= 0) {
            strValueOf = context.getString(R.string.value_placeholder);
        } else if (i <= 0) {
            strValueOf = context.getString(R.string.countdown_today);
        }
        Intrinsics.checkNotNull(strValueOf);
        String string = this.dateText;
        if (j <= 0) {
            string = context.getString(R.string.countdown_no_date);
        }
        Intrinsics.checkNotNull(string);
        String str = string;
        // Progress fills over the last 30 days before the date.
        if (j > 0) {
            // Example: 15 days left gives (30 - 15) / 30 = 0.5, and 0 days gives 1.0 with the
            // today label. 31 or more days stay at 0, and a negative count past the date gives 1.
            if (i < 0 || i >= 31) {
                if (i < 0) {
                    f = 1.0f;
                }
            } else {
                f = (30 - i) / 30.0f;
            }
        }
        return new Forecast(f, strValueOf, str);
    }
}
