package app.promo;

import app.collections.ListUtils2;
import app.intrinsics.KotlinIntrinsics;
import app.recycler.Loader;

import android.view.View;
import android.widget.ImageView;

import com.cyvinix.one4widgets.R;

import java.util.List;

public final class WallpaperRowHolder extends Loader {
    public final WallpaperAdapter adapter;
    public final List wallViews;

    public WallpaperRowHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.adapter = wallpaperAdapter;
        // All three walls are required: checkValueNotNull throws if the layout lacks one.
        ImageView[] walls = new ImageView[3];
        View wall1 = view.findViewById(R.id.promo_wall_1);
        KotlinIntrinsics.checkValueNotNull(wall1, "findViewById(...)");
        walls[0] = (ImageView) wall1;
        View wall2 = view.findViewById(R.id.promo_wall_2);
        KotlinIntrinsics.checkValueNotNull(wall2, "findViewById(...)");
        walls[1] = (ImageView) wall2;
        View wall3 = view.findViewById(R.id.promo_wall_3);
        KotlinIntrinsics.checkValueNotNull(wall3, "findViewById(...)");
        walls[2] = (ImageView) wall3;
        // The order wall_1 to wall_3 pairs each view with the thumb URL at the same index in the
        // adapter.
        this.wallViews = ListUtils2.listOf(walls);
    }
}
