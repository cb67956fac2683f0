package U6;

import android.content.Context;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioDesignFilters;

/**
 * A one-argument lambda group the shrinker merged (kind tells which call site built it). Kind 7:
 * the design filters' material chip names (DesignPanelLambda kind 2), the surface kinds' own words.
 * Written from its call; no other kind is written.
 */
public final class MaterialChipLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final int kind;

    public MaterialChipLabel(Context context, int kind) {
        super(1);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind != 7) {
            throw new IllegalStateException("U6.MaterialChipLabel kind " + this.kind + " is not written");
        }
        int labelRes;
        switch ((StudioDesignFilters.Material) value) {
            case SOLID:
                labelRes = R.string.studio_material_solid;
                break;
            case GRADIENT:
                labelRes = R.string.studio_material_gradient;
                break;
            case PHOTO:
                labelRes = R.string.studio_material_photo;
                break;
            case GLASS:
                labelRes = R.string.studio_material_glass;
                break;
            case TRANSPARENT:
                labelRes = R.string.studio_transparent;
                break;
            case ANIMATED:
                labelRes = R.string.quick_animated;
                break;
            default:
                labelRes = R.string.filter_all;
                break;
        }
        return this.context.getString(labelRes);
    }
}
