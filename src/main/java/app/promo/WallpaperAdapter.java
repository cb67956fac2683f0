/*
 * RecyclerView adapter that shows a promo row first and then one tile per wallpaper. Position 0
 * has view type 0 and uses the promo layout. Every later position maps to items[position - 1].
 * onCreateViewHolder inflates the layout for each view type. onBindViewHolder loads images
 * asynchronously with Coil into the holder's image views and attaches click listeners that carry
 * the adapter, plus the wallpaper for tiles.
 */
package app.promo;

import app.widget.callbacks.SwitchLambda;
import app.widget.callbacks.WallpaperClickAction;
import app.widget.ui.ActionClickListener;
import app.widget.ui.ClickDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.Wallpaper;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Three fixed thumbnail addresses for the promo row, paired in order with its three image
     * views.
     */
    public static final List defaultThumbUrls = CollectionsKt.listOf(new String[]{"https://cdn.wallpapers.example/launcher/thumbs/wall-03.jpg", "https://cdn.wallpapers.example/launcher/thumbs/wall-07.jpg", "https://cdn.wallpapers.example/launcher/thumbs/wall-12.jpg"});
    /**
     * Starts empty, so the adapter first shows only the promo row; a new list must be assigned
     * whole.
     */
    public List items = CollectionsKt.emptyList();
    public final WallpaperClickAction listener;
    public final SwitchLambda scope;

    public WallpaperAdapter(WallpaperClickAction wallpaperClickAction, SwitchLambda switchLambda) {
        this.listener = wallpaperClickAction;
        this.scope = switchLambda;
        // PREVENT makes RecyclerView skip restoring saved layout state for this adapter.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
    }

    @Override
    public final int getItemCount() {
        // The extra 1 accounts for the promo row. With 5 wallpapers the count is 6, and with none
        // it is 1.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only position 0 is the promo row; every other position is a wallpaper tile.
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WallpaperRowHolder) {
            WallpaperRowHolder holder2 = (WallpaperRowHolder) holder;
            // zip stops at the shorter list. With three views and three addresses, each view gets
            // exactly one thumbnail.
            for (Pair pair : (List<Pair>) CollectionsKt.zip(holder2.wallViews, defaultThumbUrls)) {
                ImageView imageView = (ImageView) pair.getFirst();
                String str = (String) pair.getSecond();
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
                request.data(str);
                request.target(imageView);
                // allowHardware(false) makes Coil decode into software bitmaps rather than
                // hardware ones.
                request.allowHardware(false);
                request.crossfade(150);
                // If a promo thumbnail fails to load, the view shows a fixed background drawable
                // instead.
                request.error(R.drawable.one4wall_bg);
                imageLoader.enqueue(request.build());
            }
            // The whole promo row is clickable. Its listener receives the adapter together with
            // the selector value 8.
            holder2.itemView.setOnClickListener(new ClickDispatcher(8, holder2.adapter));
            return;
        }
        if (holder instanceof WallpaperHolder) {
            WallpaperHolder holder2 = (WallpaperHolder) holder;
            // The offset skips the promo row, so position 1 shows items[0] and position n shows
            // items[n - 1].
            Wallpaper wallpaper = (Wallpaper) this.items.get(position - 1);
            Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
            String str = wallpaper.getThumbUrl();
            ImageView imageView = holder2.image;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
            request.data(str);
            request.target(imageView);
            request.allowHardware(false);
            request.crossfade(150);
            // Tiles are cropped to circles. The card background is shown both while the image
            // loads and if loading fails.
            request.transformations(
                    ArraysKt.toList(new Transformation[]{
                            new CircleCropTransformation()
                    }));
            request.placeholder(R.drawable.card_background);
            request.error(R.drawable.card_background);
            imageLoader.enqueue(request.build());
            // Only the image, not the whole item view, handles clicks for a tile. The listener
            // gets the adapter, the selector value 10 and this tile's wallpaper.
            imageView.setOnClickListener(new ActionClickListener(holder2.adapter, 10, wallpaper));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // View type 0 builds the promo row holder; any other type builds a wallpaper tile.
        if (i == 0) {
            View promoView = inflater.inflate(R.layout.item_one4wall_promo, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(promoView, "inflate(...)");
            return new WallpaperRowHolder(this, promoView);
        }
        View wallpaperView = inflater.inflate(R.layout.item_wallpaper, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(wallpaperView, "inflate(...)");
        return new WallpaperHolder(this, wallpaperView);
    }
}
