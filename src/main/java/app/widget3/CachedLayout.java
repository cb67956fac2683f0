package app.widget3;

import java.util.List;

/** What TextLayoutScanner found in one widget layout: its scalable text views and its padded views. */
public final class CachedLayout {
    public final List textSpecs;
    public final List paddingSpecs;

    public CachedLayout(List textSpecs, List paddingSpecs) {
        this.textSpecs = textSpecs;
        this.paddingSpecs = paddingSpecs;
    }
}
