package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.LyricsMiniWidget;
import com.cyvinix.one4widgets.widgets.LyricsPlayerWidget;
import com.cyvinix.one4widgets.widgets.LyricsWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The lyrics widgets, placed while the music listener reports a track (its "music_data"): their
 * update asks LyricsRepository for the track's timed lyrics (here from a local service, through the
 * one4widgets.lyrics.url setting), whose answer redraws them at the play position.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LyricsJobsTest {
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
        // Paused 6 s in. The duration's key is one of WidgetUtils' hidden literals (README): the
        // play position is read under the key as the code has it.
        context.getSharedPreferences("music_data", 0).edit().putString("title", "So What").putString("artist", "Miles Davis")
                .putString("album", "Kind of Blue").putLong("dur_ms", 545_000).putLong("", 545_000).putLong("pos_ms", 6_000)
                .putLong("pos_elapsed_at", SystemClock.elapsedRealtime()).commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("one4widgets.lyrics.url");
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Places the lyrics widget, waits for the lookup and hands its redraw to the widget. */
    private View placeAndLookUp(LocalServer server) throws InterruptedException {
        System.setProperty("one4widgets.lyrics.url", server.url() + "/api/get");
        int sent = shadowOf(context).getBroadcastIntents().size();
        View loading = update(new LyricsWidget(), 71);
        assertEquals(context.getString(R.string.rt_lyrics_loading), text(loading, R.id.lyrics_current));
        // The lookup starts with a redraw ("loading") and ends with one, sent from its thread.
        for (int wait = 0; wait < 3000 && redraws(sent) < 2; wait++) {
            Thread.sleep(10);
        }
        JobTests.deliver(sent, LyricsWidget.class);
        assertTrue(server.requests.get(0).startsWith("/api/get?track_name=So%20What&artist_name=Miles%20Davis&album_name=Kind%20of%20Blue&duration=545"));
        return shadowOf(AppWidgetManager.getInstance(context)).getViewFor(71);
    }

    private long redraws(int from) {
        java.util.List<android.content.Intent> sent = new java.util.ArrayList<>(shadowOf(context).getBroadcastIntents());
        return sent.subList(from, sent.size()).stream().filter(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(LyricsWidget.class.getName())).count();
    }

    @Test
    public void lyricsShowTheLinesAroundThePlayPosition() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"syncedLyrics\":\"[00:01.00] One\\n[00:05.00] Two\\n[00:09.50] Three\\n[00:12.00] Four\"}")) {
            View widget = placeAndLookUp(server);
            assertEquals("One", text(widget, R.id.lyrics_previous));
            assertEquals("Two", text(widget, R.id.lyrics_current));
            assertEquals("Three", text(widget, R.id.lyrics_next));
        }
        View mini = update(new LyricsMiniWidget(), 72);
        assertEquals("Two", text(mini, R.id.lyrics_mini_current));
        assertEquals("Three", text(mini, R.id.lyrics_mini_next));
        View player = update(new LyricsPlayerWidget(), 73);
        assertEquals("Two", text(player, R.id.lyrics_player_current));
        assertEquals("So What \u00b7 Miles Davis", text(player, R.id.lyrics_player_track));
    }

    @Test
    public void noLyricsFoundShowsTheEmptyState() throws Exception {
        try (LocalServer server = new LocalServer(404, "")) {
            View widget = placeAndLookUp(server);
            assertEquals(context.getString(R.string.rt_lyrics_missing), text(widget, R.id.lyrics_current));
            assertEquals("", text(widget, R.id.lyrics_next));
        }
    }
}
