package app.widget.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TapZonesTest {
    @Test
    public void fixedLayoutsNeedExactlyTheirTargetCount() {
        TapZones rows = new TapZones(LayoutKind.ROWS_FOUR, Arrays.asList("a", "b", "c", "d"), Collections.emptyMap());
        assertEquals(4, rows.targets.size());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new TapZones(LayoutKind.ROWS_FOUR, Arrays.asList("a", "b", "c"), Collections.emptyMap()));
        assertEquals("ROWS_FOUR needs 4 tap targets", e.getMessage());
    }

    @Test
    public void elementsLayoutTakesAnyNumberOfTargets() {
        new TapZones(LayoutKind.ELEMENTS, Collections.emptyList(), Collections.singletonMap("clock", "open"));
        new TapZones(LayoutKind.ELEMENTS, Arrays.asList("a", "b", "c"), Collections.emptyMap());
    }
}
