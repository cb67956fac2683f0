/*
 * Turns raw LRC lyrics into a time-sorted list of LyricLine entries and reports which lines
 * surround a playback time. parse maps each text line to zero or more entries through
 * SharedLambdas.lrcLine, sorts them with a SortComparator, and remembers the last input with its
 * result. lyricsAt parses, finds the current line with findLineIndex and returns the previous,
 * current and next text.
 */
package app.widget3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LrcParser {
    /**
     * Groups: minutes of one to three digits, two-digit seconds, and an optional one- to
     * three-digit fraction after a dot or colon.
     */
    public static final kotlin.text.Regex TIMESTAMP_PATTERN = new kotlin.text.Regex("\\[(\\d{1,3}):(\\d{2})(?:[.:](\\d{1,3}))?]");
    // Last parsed input and its result, reused while the same lyrics are requested.
    public static volatile String cachedRaw = "";
    public static volatile List cachedLines = kotlin.collections.CollectionsKt.emptyList();

    // Binary search for the last line starting at or before ms; -1 if none does.
    public static final int findLineIndex(List list, long ms) {
        // The list must be sorted by atMs ascending, and among equal times the last wins. With
        // starts 0, 5000 and 9000, ms 6000 gives 1, while a negative ms or an empty list gives -1.
        int i = 0;
        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(list);
        int found = -1;
        while (i <= lastIndex) {
            int middle = (i + lastIndex) >>> 1;
            if (((LyricLine) list.get(middle)).atMs <= ms) {
                i = middle + 1;
                found = middle;
            } else {
                lastIndex = middle - 1;
            }
        }
        return found;
    }

    public static final List parse(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        // Only the cache check and the cache update hold the lock. Parsing runs outside it, so
        // concurrent callers with new input may each parse, and the last to finish sets the cache.
        synchronized (LrcParser.class) {
            if (raw.equals(cachedRaw)) {
                return cachedLines;
            }
        }
        kotlin.sequences.Sequence source = StringsKt.lineSequence(raw);
        SharedLambdas lineMapper = SharedLambdas.lrcLine;
        kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.flatMapIterable(source, lineMapper);
        SortComparator comparator = new SortComparator(3);
        List lines = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(mapped, comparator));
        synchronized (LrcParser.class) {
            cachedRaw = raw;
            cachedLines = lines;
        }
        return lines;
    }

    public static final LyricsWindow lyricsAt(String raw, long timeMs) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        List parse = parse(raw);
        // Null is returned only when parsing yields no lines.
        if (parse.isEmpty()) {
            return null;
        }
        int findLineIndex = findLineIndex(parse, timeMs);
        LyricLine previousLine = (LyricLine) kotlin.collections.CollectionsKt.getOrNull(parse, findLineIndex - 1);
        String previousText = previousLine != null ? previousLine.text : null;
        if (previousText == null) {
            previousText = "";
        }
        LyricLine currentLine = (LyricLine) kotlin.collections.CollectionsKt.getOrNull(parse, findLineIndex);
        String currentText = currentLine != null ? currentLine.text : null;
        if (currentText == null) {
            currentText = "";
        }
        LyricLine nextLine = (LyricLine) kotlin.collections.CollectionsKt.getOrNull(parse, findLineIndex + 1);
        String nextText = nextLine != null ? nextLine.text : null;
        if (nextText != null) {
            return new LyricsWindow(previousText, currentText, nextText);
        }
        // Before the first timestamp the first line is shown as the upcoming one.
        if (findLineIndex < 0) {
            nextText = ((LyricLine) kotlin.collections.CollectionsKt.first(parse)).text;
        } else {
            nextText = "";
        }
        return new LyricsWindow(previousText, currentText, nextText);
    }
}
