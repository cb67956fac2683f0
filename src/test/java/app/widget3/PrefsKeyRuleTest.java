package app.widget3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

import org.junit.Test;

/** The rule that moves a restored widget's stored keys and photo files to its new id. */
public class PrefsKeyRuleTest {
    private static Map<Integer, Integer> ids() {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(12, 40);
        map.put(7, 3);
        return map;
    }

    @Test
    public void replacesOnlyTheIdGroup() {
        PrefsKeyRule config = new PrefsKeyRule("widget_config", new Regex("^(?!pend)(.+)_(\\d+)$"), 2);
        assertEquals("bg_color_40", config.substitute("bg_color_12", ids()));
        PrefsKeyRule files = new PrefsKeyRule("files", new Regex("^(?:photo|source)_(\\d+)_\\d+\\.jpg$"), 1);
        assertEquals("photo_3_12.jpg", files.substitute("photo_7_12.jpg", ids()));
    }

    @Test
    public void leavesUnmatchedAndUnmappedKeys() {
        PrefsKeyRule config = new PrefsKeyRule("widget_config", new Regex("^(?!pend)(.+)_(\\d+)$"), 2);
        assertNull(config.substitute("pend_bg_12", ids()));
        assertNull(config.substitute("bg_color_99", ids()));
        assertNull(config.substitute("nothing", ids()));
    }
}
