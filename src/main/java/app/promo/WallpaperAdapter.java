package app.promo;

import app.collections.ArrayUtil;
import app.collections.EmptyItems;
import app.collections.ListUtils;
import app.collections.ListUtils2;
import app.imaging.ImageRequestBuilder;
import app.images.ImageEngine;
import app.images.ImageLoaders;
import app.intrinsics.KotlinIntrinsics;
import app.recycler.ItemAdapter;
import app.recycler.Loader;
import app.transforms.DefaultTransformation;
import app.tuples.Pair2;
import app.widget.callbacks.SwitchLambda;
import app.widget.callbacks.WallpaperClickAction;
import app.widget.ui.ActionClickListener;
import app.widget.ui.ClickDispatcher;
import app.widget2.WidgetHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends ItemAdapter {
    public static final List defaultThumbUrls = ListUtils2.listOf(new String[]{"https://cdn.wallpapers.example/launcher/thumbs/wall-03.jpg", "https://cdn.wallpapers.example/launcher/thumbs/wall-07.jpg", "https://cdn.wallpapers.example/launcher/thumbs/wall-12.jpg"});
    public List items = EmptyItems.instance;
    public final WallpaperClickAction listener;
    public final SwitchLambda scope;

    public WallpaperAdapter(WallpaperClickAction wallpaperClickAction, SwitchLambda switchLambda) {
        this.listener = wallpaperClickAction;
        this.scope = switchLambda;
        restorationMode = 3;
        observers.notifyModeChanged();
    }

    @Override
    public final int getItemCount() {
        // Position 0 is always the promo row, so an empty list still shows one item.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // View type 0 is the promo row; every other position is a wallpaper cell.
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(Loader holder, int position) {
        if (holder instanceof WallpaperRowHolder) {
            WallpaperRowHolder holder2 = (WallpaperRowHolder) holder;
            // zip stops at the shorter list; three views and three URLs give three loads.
            for (Pair2 pair : (ArrayList<Pair2>) ListUtils.zip(holder2.wallViews, defaultThumbUrls)) {
                ImageView imageView = (ImageView) pair.first;
                String str = (String) pair.second;
                ImageEngine imageLoader = ImageLoaders.forContext(imageView.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());
                request.data = str;
                request.target(imageView);
                // Hardware bitmaps are turned off for these requests.
                request.allowHardware = Boolean.FALSE;
                request.crossfade(150);
                // A failed thumb falls back to the one4wall background drawable.
                request.errorRes = R.drawable.one4wall_bg;
                imageLoader.enqueue(request.build());
            }
            // A click anywhere on the promo row goes to ClickDispatcher with code 8.
            holder2.itemView.setOnClickListener(new ClickDispatcher(8, holder2.adapter));
            return;
        }
        if (holder instanceof WallpaperHolder) {
            WallpaperHolder holder2 = (WallpaperHolder) holder;
            // Shifted by one because position 0 belongs to the promo row: position 3 reads
            // items[2].
            Wallpaper wallpaper = (Wallpaper) this.items.get(position - 1);
            KotlinIntrinsics.checkParamNotNull(wallpaper, "wallpaper");
            String str = wallpaper.getThumbUrl();
            ImageView imageView = holder2.image;
            ImageEngine imageLoader = ImageLoaders.forContext(imageView.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());
            request.data = str;
            request.target(imageView);
            request.allowHardware = Boolean.FALSE;
            request.crossfade(150);
            request.transformations = WidgetHelper.immutableListOf(
                    ArrayUtil.toList(new DefaultTransformation[]{
                            new DefaultTransformation()
                    }));
            // The card background shows while loading and also on error.
            request.placeholderRes = R.drawable.card_background;
            request.errorRes = R.drawable.card_background;
            imageLoader.enqueue(request.build());
            // Each click passes its own wallpaper, with code 10, to the listener.
            imageView.setOnClickListener(new ActionClickListener(holder2.adapter, 10, wallpaper));
        }
    }

    @Override
    public final Loader onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkParamNotNull(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Must follow getItemViewType: type 0 inflates the promo layout, any other type the
        // wallpaper layout.
        if (i == 0) {
            // attachToRoot is false, so the parent only supplies layout params and the recycler
            // adds the view itself.
            View promoView = inflater.inflate(R.layout.item_one4wall_promo, viewGroup, false);
            KotlinIntrinsics.checkValueNotNull(promoView, "inflate(...)");
            return new WallpaperRowHolder(this, promoView);
        }
        View wallpaperView = inflater.inflate(R.layout.item_wallpaper, viewGroup, false);
        KotlinIntrinsics.checkValueNotNull(wallpaperView, "inflate(...)");
        return new WallpaperHolder(this, wallpaperView);
    }
}
