package app.widget3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * One-argument lambdas shared by several callers, chosen by kind. Kind 0 (lrcLine) turns one LRC
 * line into a LyricLine per timestamp it carries.
 */
public final class SharedLambdas extends Lambda implements Function1 {
    public static final SharedLambdas lrcLine = new SharedLambdas(0);

    public final int kind;

    public SharedLambdas(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // "[00:12.30][01:05.00]Text" gives Text at 12,300 ms and at 65,000 ms; a line without a
        // timestamp (tags such as [ar:...], blank lines) gives none. The fraction counts as
        // tenths, hundredths or milliseconds by its digit count.
        String line = (String) obj;
        List<MatchResult> stamps = kotlin.sequences.SequencesKt.toList(
                LrcParser.TIMESTAMP_PATTERN.findAll(line, 0));
        ArrayList<LyricLine> lines = new ArrayList<>();
        if (stamps.isEmpty()) {
            return lines;
        }
        String text = StringsKt.trim((CharSequence) LrcParser.TIMESTAMP_PATTERN.replace(line, "")).toString();
        for (Iterator<MatchResult> it = stamps.iterator(); it.hasNext(); ) {
            List<String> groups = it.next().getGroupValues();
            long minutes = Long.parseLong(groups.get(1));
            long seconds = Long.parseLong(groups.get(2));
            String fraction = groups.get(3);
            long millis = 0L;
            if (!fraction.isEmpty()) {
                millis = Long.parseLong(fraction);
                for (int digits = fraction.length(); digits < 3; digits++) {
                    millis *= 10L;
                }
            }
            lines.add(new LyricLine(text, minutes * 60_000L + seconds * 1_000L + millis));
        }
        return lines;
    }
}
