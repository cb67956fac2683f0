/*
 * Checks how BitmapMemoryRetry.retryWithScaleDown handles a push that fails for bitmap memory. run
 * hands it a build step that records each scale it is given and returns that scale as the views,
 * and a push step that throws the given messages in turn and then succeeds. The tests read the
 * recorded scales, or the exception that escaped.
 */
package com.cyvinix.one4widgets.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class BitmapMemoryRetryTest {

    /**
     * Reports twice the allowed memory, so the limit over the use is 0.5.
     */
    private static final String OVER = "RemoteViews for widget update exceeds maximum bitmap memory usage (used: 2000, max: 1000)";

    // Builds at each scale it is given and fails the first pushes with the given messages.
    private static List<Float> run(String... failures) {
        List<Float> scales = new ArrayList<>();
        // A one-element array, so the push lambda can advance the counter that a captured local
        // could not.
        int[] attempt = {0};
        BitmapMemoryRetry.retryWithScaleDown(scale -> {
            scales.add((Float) scale);
            return scale;
        }, views -> {
            if (attempt[0] < failures.length) {
                // Each message is thrown once, in order; after the last one the push succeeds.
                throw new IllegalArgumentException(failures[attempt[0]++]);
            }
            return Unit.INSTANCE;
        });
        return scales;
    }

    @Test
    public void shrinksBelowTheReportedLimitAndRetries() {
        List<Float> scales = run(OVER);
        assertEquals(2, scales.size());
        assertEquals(1.0f, scales.get(0), 0f);
        // 1000 / 2000 × 1.0 × 0.9
        assertEquals(0.45f, scales.get(1), 0.0001f);
    }

    @Test
    public void otherFailuresAreNotRetried() {
        try {
            run("Some other problem");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Some other problem", e.getMessage());
        }
        try {
            // The same message shape with use under the limit, so the failure is rethrown rather
            // than retried.
            run("RemoteViews for widget update exceeds maximum bitmap memory usage (used: 900, max: 1000)");
            fail();
        } catch (IllegalArgumentException expected) {
            // used below max: no overrun to shrink for
        }
    }

    @Test
    public void givesUpAfterThreeAttempts() {
        IllegalArgumentException third = null;
        try {
            // Three overruns in a row; the third escapes as the same exception type with the same
            // message.
            run(OVER, OVER, OVER);
            fail();
        } catch (IllegalArgumentException e) {
            third = e;
        }
        assertEquals(OVER, third.getMessage());
        assertSame(IllegalArgumentException.class, third.getClass());
    }
}
