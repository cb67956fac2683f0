/*
 * ViewHolder for a single wallpaper tile. It keeps the tile's image view and the adapter that
 * created it, which the tile's click listener is given.
 */
package app.promo;


import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final WallpaperAdapter adapter;

    public WallpaperHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.adapter = wallpaperAdapter;
        View imageView = view.findViewById(R.id.img_wallpaper);
        // A layout without img_wallpaper fails here at creation, not later during binding.
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;
    }
}
