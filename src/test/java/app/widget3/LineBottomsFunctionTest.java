package app.widget3;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** AutoSizer fits a widget's text by measuring its line bottoms at falling sizes (LineBottomsFunction). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineBottomsFunctionTest {
    private static final String TEXT = "Morning run with the neighbours, then groceries and a long call";

    @Test
    public void measuresAtTheRequestedSizeAndWraps() {
        Context context = RuntimeEnvironment.getApplication();
        // Built as AutoSizer builds it: size in sp, view id, font, width in px, base size.
        LineBottomsFunction bottoms = new LineBottomsFunction(context, TEXT, 20f, 0, null, 300, 40f);
        List<?> atBase = (List<?>) bottoms.invoke(40f);
        List<?> atHalf = (List<?>) bottoms.invoke(20f);
        assertTrue("20 sp text wraps in 300 px: " + atBase, atBase.size() > 1);
        float lineOf20sp = 20f * context.getResources().getDisplayMetrics().scaledDensity;
        assertTrue("a line is as tall as 20 sp text: " + atBase, ((Number) atBase.get(0)).floatValue() >= lineOf20sp);
        int baseHeight = ((Number) atBase.get(atBase.size() - 1)).intValue();
        int halfHeight = ((Number) atHalf.get(atHalf.size() - 1)).intValue();
        assertTrue("smaller sizes measure shorter: " + baseHeight + " vs " + halfHeight, halfHeight < baseHeight);
    }
}
