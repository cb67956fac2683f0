/*
 * Value object that describes one promoted app card. It carries string resource ids for the title,
 * summary and action, a color array and an action color, a store link and a web link, and three
 * artwork options. The constructor sets the artwork options from bits of its last argument rather
 * than from separate parameters. equals compares the fields one by one, hashCode folds them in
 * declaration order, and toString prints every field by name.
 */
package app.promo;

import app.hashing.IntHashUtils;
import app.widget.action.PaintFactory;
import app.widget.ui.Util;

import kotlin.jvm.internal.Intrinsics;

import com.cyvinix.one4widgets.R;

import java.util.Arrays;

public final class PromoApp {
    public final int titleRes;
    public final int summaryRes;
    public final int actionRes;
    /**
     * The array is stored as passed, so later changes to the caller's array show through this
     * object.
     */
    public final int[] colors;
    public final int actionColor;
    public final String marketUrl;
    public final String webUrl;
    public final int artworkStyle;
    /**
     * Either null or a drawable id, depending on bit 256.
     */
    public final Integer artworkImage;
    public final boolean wallpaper;

    /**
     * The artworkStyle argument survives only when bit 128 of i is clear.
     */
    public PromoApp(int titleRes, int summaryRes, int actionRes, int[] colors, int actionColor, String marketUrl, String webUrl, int artworkStyle, int i) {
        // bits 128, 256 and 512 of i switch artworkStyle, artworkImage and wallpaper to their defaults
        int i2 = (i & 128) != 0 ? 0 : artworkStyle;
        // When bit 256 is clear, the artwork image is always the one fixed promo drawable, because
        // no image parameter exists.
        Integer num = (i & 256) != 0 ? null : R.drawable.promo_one4home_complete;
        // The wallpaper flag is true unless bit 512 is set. For example, i = 384 (128 + 256) gives
        // artworkStyle 0, artworkImage null and wallpaper true.
        boolean z = (i & 512) == 0;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.actionRes = actionRes;
        this.colors = colors;
        this.actionColor = actionColor;
        this.marketUrl = marketUrl;
        this.webUrl = webUrl;
        this.artworkStyle = i2;
        this.artworkImage = num;
        this.wallpaper = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoApp)) {
            return false;
        }
        PromoApp promoApp = (PromoApp) obj;
        return this.titleRes == promoApp.titleRes && this.summaryRes == promoApp.summaryRes && this.actionRes == promoApp.actionRes && this.colors.equals(promoApp.colors) && this.actionColor == promoApp.actionColor && this.marketUrl.equals(promoApp.marketUrl) && this.webUrl.equals(promoApp.webUrl) && this.artworkStyle == promoApp.artworkStyle && Intrinsics.areEqual(this.artworkImage, promoApp.artworkImage) && this.wallpaper == promoApp.wallpaper;
    }

    public final int hashCode() {
        // Fields are combined in declaration order using a multiplier of 31. The colors array is
        // hashed by its content.
        int b = IntHashUtils.hashStep(this.actionRes, IntHashUtils.hashStep(this.summaryRes, Integer.hashCode(this.titleRes) * 31, 31), 31) + Arrays.hashCode(this.colors);
        int d = PaintFactory.hashString(this.webUrl, PaintFactory.hashString(this.marketUrl, IntHashUtils.hashStep(this.actionColor, b * 31, 31), 31), 31);
        Integer num = this.artworkImage;
        // A null artworkImage contributes 0 before the final step adds the wallpaper flag's hash.
        return Boolean.hashCode(this.wallpaper) + ((IntHashUtils.hashStep(this.artworkStyle, d, 31) + (num == null ? 0 : num.hashCode())) * 31);
    }

    public final String toString() {
        // Arrays.toString lists the color values rather than printing the array's identity.
        String arrays = Arrays.toString(this.colors);
        StringBuilder builder = new StringBuilder("PromoApp(titleRes=");
        builder.append(this.titleRes);
        builder.append(", summaryRes=");
        builder.append(this.summaryRes);
        builder.append(", actionRes=");
        Util.appendIntAndStrings(builder, this.actionRes, ", colors=", arrays, ", actionColor=");
        builder.append(this.actionColor);
        builder.append(", marketUrl=");
        builder.append(this.marketUrl);
        builder.append(", webUrl=");
        builder.append(this.webUrl);
        builder.append(", artworkStyle=");
        builder.append(this.artworkStyle);
        builder.append(", artworkImage=");
        builder.append(this.artworkImage);
        builder.append(", wallpaper=");
        builder.append(this.wallpaper);
        builder.append(")");
        return builder.toString();
    }
}
