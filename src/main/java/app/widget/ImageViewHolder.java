/*
 * Wraps one ImageView as a RecyclerView row and keeps it in a public field for binding code.
 */
package app.widget;

import android.widget.ImageView;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
