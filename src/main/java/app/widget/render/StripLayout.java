package app.widget.render;

import java.util.List;

/**
 * Layout settings of a strip along [axis]: its [spacing], two item lists,
 * a [reverse] flag and a [weight].
 */
public final class StripLayout {
    public final InputValidator axis;
    public final float spacing;
    public final List primaryItems;
    public final List secondaryItems;
    public final boolean reverse;
    public final float weight;

    /**
     * The lists are stored as passed, not copied, so later changes to them show through this
     * layout.
     */
    public StripLayout(InputValidator axis, float spacing, List primaryItems, List secondaryItems, boolean reverse, float weight) {
        this.axis = axis;
        this.spacing = spacing;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.reverse = reverse;
        this.weight = weight;
    }
}
