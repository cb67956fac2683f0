package app.promo;

import app.intrinsics.KotlinIntrinsics;
import app.recycler.Loader;

import android.view.View;
import android.widget.ImageView;

import com.cyvinix.one4widgets.R;

public final class WallpaperHolder extends Loader {
    public final ImageView image;
    public final WallpaperAdapter adapter;

    public WallpaperHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.adapter = wallpaperAdapter;
        // The item layout must contain img_wallpaper; otherwise construction throws.
        View imageView = view.findViewById(R.id.img_wallpaper);
        KotlinIntrinsics.checkValueNotNull(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;
    }
}
