/*
 * ViewHolder for a promo card that finds all of the card's views once, in the constructor, so
 * binding code can reach them as fields. The brand, title, summary and action text views, the
 * artwork views, the wallpaper strip and overlay, and three wallpaper thumbnails are looked up by
 * id in the item view. None of these lookups is checked, so a layout without a given id leaves
 * that field null. The root field falls back to the item view itself.
 */
package app.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.views.StudioPromoArtworkView;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class PromoHolder extends RecyclerView.ViewHolder {
    public final View artContainer;
    public final ImageView artImage;
    public final StudioPromoArtworkView artwork;
    public final TextView brand;
    public final TextView title;
    public final TextView summary;
    public final TextView action;
    public final View wallpaperStrip;
    public final View wallpaperOverlay;
    public final List wallpapers;
    public final View root;

    public PromoHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.promo_root);
        // Layouts without a promo_root id use the whole item view as the root.
        this.root = findViewById == null ? view : findViewById;
        this.brand = (TextView) view.findViewById(R.id.promo_brand);
        this.title = (TextView) view.findViewById(R.id.promo_title);
        this.summary = (TextView) view.findViewById(R.id.promo_summary);
        this.action = (TextView) view.findViewById(R.id.promo_action);
        this.artwork = (StudioPromoArtworkView) view.findViewById(R.id.promo_artwork);
        this.artImage = (ImageView) view.findViewById(R.id.promo_art_image);
        this.artContainer = view.findViewById(R.id.promo_art_container);
        this.wallpaperStrip = view.findViewById(R.id.promo_wallpaper_strip);
        this.wallpaperOverlay = view.findViewById(R.id.promo_wallpaper_overlay);
        // A fixed list of three thumbnail views, in wall 1, 2, 3 order. An entry is null if its id
        // is absent from the layout.
        this.wallpapers = ArraysKt.asList(new ImageView[]{
                (ImageView) view.findViewById(R.id.promo_wall_1),
                (ImageView) view.findViewById(R.id.promo_wall_2),
                (ImageView) view.findViewById(R.id.promo_wall_3)
        });
    }
}
