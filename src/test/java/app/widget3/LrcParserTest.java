package app.widget3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The lyrics widgets show the previous, current and next line of synced (LRC) lyrics. */
public class LrcParserTest {
    private static final String LRC = "[ar:Someone]\n"
            + "[00:12.30]First line\n"
            + "[00:05]Intro\n"
            + "[01:02.5][00:20.10]Chorus\n";

    @Test
    public void windowFollowsThePlaybackPosition() {
        LyricsWindow atStart = LrcParser.lyricsAt(LRC, 1_000L);
        assertEquals("", atStart.current);
        assertEquals("Intro", atStart.next);
        LyricsWindow inFirst = LrcParser.lyricsAt(LRC, 12_300L);
        assertEquals("Intro", inFirst.previous);
        assertEquals("First line", inFirst.current);
        assertEquals("Chorus", inFirst.next);
        // A line with two stamps plays twice; .5 is half a second.
        LyricsWindow last = LrcParser.lyricsAt(LRC, 62_500L);
        assertEquals("Chorus", last.current);
        assertEquals("", last.next);
        assertEquals(4, LrcParser.parse(LRC).size());
    }

    @Test
    public void lyricsWithoutTimestampsGiveNoWindow() {
        assertNull(LrcParser.lyricsAt("[ti:Title]\nplain words", 3_000L));
    }
}
