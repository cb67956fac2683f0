/*
 * ViewHolder for the promo row at the head of the wallpaper list. It keeps the creating adapter,
 * which the row's click listener receives, and a list of the three thumbnail image views. The list
 * order (wall 1, 2, 3) decides which default thumbnail address each view gets when the adapter
 * zips the two lists.
 */
package app.promo;


import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WallpaperRowHolder extends RecyclerView.ViewHolder {
    public final WallpaperAdapter adapter;
    public final List wallViews;

    public WallpaperRowHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        this.adapter = wallpaperAdapter;
        ImageView[] walls = new ImageView[3];
        View wall1 = view.findViewById(R.id.promo_wall_1);
        // Each lookup is checked, so a layout missing any of the three ids throws at holder
        // creation.
        Intrinsics.checkNotNullExpressionValue(wall1, "findViewById(...)");
        walls[0] = (ImageView) wall1;
        View wall2 = view.findViewById(R.id.promo_wall_2);
        Intrinsics.checkNotNullExpressionValue(wall2, "findViewById(...)");
        walls[1] = (ImageView) wall2;
        View wall3 = view.findViewById(R.id.promo_wall_3);
        Intrinsics.checkNotNullExpressionValue(wall3, "findViewById(...)");
        walls[2] = (ImageView) wall3;
        // The list keeps the array order, which the adapter relies on when pairing views with
        // thumbnail addresses.
        this.wallViews = CollectionsKt.listOf(walls);
    }
}
