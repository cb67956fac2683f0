package app.widget3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;

import org.junit.Test;

/** A restored backup moves each widget's settings to the id the launcher gives it now. */
public class PrefsKeyRemapTest {
    private static ColumnLookup rule(String prefsName) {
        for (Object candidate : PrefsWriter.keyPatterns) {
            if (((ColumnLookup) candidate).name.equals(prefsName)) {
                return (ColumnLookup) candidate;
            }
        }
        throw new AssertionError(prefsName);
    }

    @Test
    public void widgetIdInAKeyIsReplacedByItsNewId() {
        LinkedHashMap<Integer, Integer> ids = new LinkedHashMap<>();
        ids.put(12, 40);
        assertEquals("font_40", rule("widget_config").substitute("font_12", ids));
        // The id is the last number: earlier parts of the key stay.
        assertEquals("bill_a_40", rule("widget_config").substitute("bill_a_12", ids));
        assertEquals("pkg_40_3", rule("folder_apps_data").substitute("pkg_12_3", ids));
        assertEquals("photo_40_1.jpg", PrefsWriter.fileKeyPattern.substitute("photo_12_1.jpg", ids));
    }

    @Test
    public void keysWithoutAKnownIdAreLeftAlone() {
        LinkedHashMap<Integer, Integer> ids = new LinkedHashMap<>();
        ids.put(12, 40);
        assertNull(rule("widget_config").substitute("font_13", ids));
        assertNull(rule("widget_config").substitute("pend_font_12", ids));
        assertNull(rule("notes_data").substitute("draft_12", ids));
        assertNull(PrefsWriter.fileKeyPattern.substitute("photo_12_1.png", ids));
    }
}
