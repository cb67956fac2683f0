package app.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class WidgetCatalogModelTest {
    private static WidgetInfo clock(int added, int flags) {
        return new WidgetInfo("Clock + Date", "4 x 2", 11, 12, Object.class, added, 13, flags);
    }

    @Test
    public void flagsDecideProAndAddedOrder() {
        // Bit 32 clear marks a pro widget; bit 64 drops the "added" order to 0.
        WidgetInfo pro = clock(300, 0);
        assertTrue(pro.isPro);
        assertEquals(300, pro.added);
        WidgetInfo free = clock(300, 32);
        assertFalse(free.isPro);
        assertEquals(300, free.added);
        WidgetInfo freeOld = clock(300, 96);
        assertFalse(freeOld.isPro);
        assertEquals(0, freeOld.added);
    }

    @Test
    public void equalWidgetsHashAlikeAndProDiffers() {
        assertEquals(clock(5, 32), clock(5, 32));
        assertEquals(clock(5, 32).hashCode(), clock(5, 32).hashCode());
        assertNotEquals(clock(5, 32), clock(5, 0));
        assertNotEquals(clock(5, 32).hashCode(), clock(5, 0).hashCode());
        assertTrue(clock(5, 32).toString().endsWith("nameRes=13)"));
    }

    @Test
    public void categoryListsItsWidgetsAsASequence() {
        SelectionEvent category = new SelectionEvent("Clock", Arrays.asList(clock(1, 32), clock(2, 32)), 0, 0);
        Object seq = BodyFunction.BODY_FIRST.invoke(category);
        assertEquals(2, kotlin.sequences.SequencesKt.count((kotlin.sequences.Sequence) seq));
    }
}
