package app.widget;

import android.widget.ImageView;

/**
 * Keeps the view given to the base constructor as a typed ImageView field.
 */
public final class ImageViewHolder extends Q2.e0_2 {
    public final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
