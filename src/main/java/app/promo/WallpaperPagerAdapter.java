package app.promo;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.Wallpaper;

import java.util.List;

/**
 * Pages of the full-screen wallpaper preview (dialog_wallpaper_preview's pager): one full-size
 * image per wallpaper, loaded from its full image URL.
 */
public final class WallpaperPagerAdapter extends RecyclerView.Adapter<WallpaperPagerAdapter.PageHolder> {

    public final List<Wallpaper> wallpapers;

    public WallpaperPagerAdapter(List<Wallpaper> wallpapers) {
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewPager2 needs every page to fill the pager.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        ImageView image = holder.image;
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
        request.data(this.wallpapers.get(position).getUrl());
        request.target(image);
        request.crossfade(150);
        // A failed load shows the same fallback background as the wallpaper grid.
        request.error(R.drawable.one4wall_bg);
        Coil.imageLoader(image.getContext()).enqueue(request.build());
    }

    /** One page: the wallpaper's image. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
