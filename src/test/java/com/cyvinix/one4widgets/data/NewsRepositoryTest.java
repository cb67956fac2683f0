package com.cyvinix.one4widgets.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvinix.one4widgets.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

// The app's own Application class enters the build with the import cycle.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsRepositoryTest {
    @After
    public void tearDown() {
        System.clearProperty("one4widgets.news.url");
    }

    @Test
    public void unseenNewsComeOldestFirstAndSeenOnesStayAway() throws Exception {
        NewsRepository repository = new NewsRepository(RuntimeEnvironment.getApplication());
        // Without a feed there is no news.
        assertTrue(repository.fetchUnseen().isEmpty());
        String feed = "[{\"id\":7,\"title\":\"b\",\"message\":\"m\"},{\"id\":3,\"title\":\"a\",\"message\":\"m\",\"buttonUrl\":\"https://x\"},"
                + "{\"id\":9,\"title\":\"c\",\"message\":\"m\"}]";
        try (LocalServer server = new LocalServer(200, feed)) {
            System.setProperty("one4widgets.news.url", server.url() + "/news.json");
            repository.markSeen(9L);
            List<NewsItem> unseen = repository.fetchUnseen();
            assertEquals(2, unseen.size());
            assertEquals(3L, unseen.get(0).getId());
            assertEquals("https://x", unseen.get(0).getButtonUrl());
            assertEquals(7L, unseen.get(1).getId());
            // Marks survive a new repository object.
            assertTrue(new NewsRepository(RuntimeEnvironment.getApplication()).isSeen(9L));
        }
    }
}
