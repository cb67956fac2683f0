/*
 * Looks up the icon, name and checkbox of one picker row once, so binding a row needs no view
 * search.
 */
package app.widget.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

/** Row holder referencing a folder-apps checklist row's views. */
public final class AppViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final CheckBox checkBox;

    public AppViewHolder(View itemView) {
        super(itemView);
        // The layout must contain app_icon, app_name and app_check; a missing id fails the null
        // check here and a wrong view type fails the cast.
        View findViewById = itemView.findViewById(R.id.app_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.app_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.app_check);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById3;
    }
}
