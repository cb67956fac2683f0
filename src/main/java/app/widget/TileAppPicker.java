/*
 * Click handler that lets the user pick which app a tile opens. It lists launcher activities,
 * keeps one entry per package, sorts them and shows a dialog whose first item is the tile's
 * default action, followed by the app labels. TileAppSelectListener handles the choice. It gets
 * the same sorted list, so dialog index i maps to list index i - 1, and it also gets a
 * LayoutRefreshLambda that rebuilds the tile rows afterwards.
 */
package app.widget;

import U6.LazyValueFactory;
import app.sort.SortComparator;
import app.widget3.TileIntents;
import app.widget3.TileType;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TileAppPicker implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final TileType tile;
    public final LinearLayout container;
    public final Context layoutContext;
    public final float scale;

    public TileAppPicker(SettingsFragment settingsFragment, TileType tileType, LinearLayout linearLayout, Context context, float f) {
        this.fragment = settingsFragment;
        this.tile = tileType;
        this.container = linearLayout;
        this.layoutContext = context;
        this.scale = f;
    }

    @Override
    public final void onClick(View v) {
        final SettingsFragment fragment = this.fragment;
        final TileType tile = this.tile;
        // Built up front so the select listener can redraw this container with the same context
        // and scale after a choice is saved.
        final LayoutRefreshLambda layoutRefreshLambda = new LayoutRefreshLambda(this.container, this.layoutContext, this.scale, fragment);
        Context context = fragment.requireContext();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        Iterable<ResolveInfo> queryIntentActivities = pm.queryIntentActivities(intent, 0);
        // The capacity hint is the collection's size, or 10 if the size cannot be known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryIntentActivities, 10));
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            // Each pair holds the package name, which is the value that gets stored, and the
            // visible label.
            String str = resolveInfo.activityInfo.packageName;
            String charSequence = resolveInfo.loadLabel(pm).toString();
            arrayList.add(new Pair(str, charSequence));
        }

        // Keep only the first entry per package name
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // HashSet.add returns false for a package already seen, so an app with two launcher
            // activities appears once, under its first label.
            if (hashSet.add((String) ((Pair) obj).getFirst())) {
                arrayList2.add(obj);
            }
        }

        // Sorting happens after de-duplication, and this sorted list is the one passed to the
        // listener, so item positions in the dialog match it.
        final List sortedWith = CollectionsKt.sortedWith(arrayList2, new SortComparator(6));
        String defaultChoice;

        // Tiles at ordinals 0, 1, 3, 4, 6 and 7 always show the default row with the tile's label.
        // Ordinals 2, 5, 8 and 9 show that row only when a built-in intent for the tile is found,
        // and otherwise show the generic default-app text.
        switch (tile.ordinal()) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
            case 7:
                defaultChoice = fragment.getString(R.string.tile_default_row, TileIntents.getTileLabel(context, tile));
                break;
            case 2:
                if (TileIntents.findWeatherIntent(context) != null) {
                    defaultChoice = fragment.getString(R.string.tile_default_row, TileIntents.getTileLabel(context, tile));
                    break;
                }
                defaultChoice = fragment.getString(R.string.tile_default_app);
                break;
            case 5:
                if (TileIntents.findHealthIntent(context) != null) {
                    defaultChoice = fragment.getString(R.string.tile_default_row, TileIntents.getTileLabel(context, tile));
                    break;
                }
                defaultChoice = fragment.getString(R.string.tile_default_app);
                break;
            case 8:
                if (TileIntents.getCachedIntent(TileType.SEARCH, new LazyValueFactory(context, 16)) != null) {
                    defaultChoice = fragment.getString(R.string.tile_default_row, TileIntents.getTileLabel(context, tile));
                    break;
                }
                defaultChoice = fragment.getString(R.string.tile_default_app);
                break;
            case 9:
                if (TileIntents.getCachedIntent(TileType.VOICE, new LazyValueFactory(context, 17)) != null) {
                    defaultChoice = fragment.getString(R.string.tile_default_row, TileIntents.getTileLabel(context, tile));
                    break;
                }
                defaultChoice = fragment.getString(R.string.tile_default_app);
                break;
            default:
                // Ordinals above 9 have no branch here and end the click with this exception.
                throw new NoWhenBranchMatchedException();
        }
        // First entry is the default choice, followed by the app labels
        ArrayList choices = CollectionsKt.arrayListOf(new String[]{defaultChoice});
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            arrayList3.add((String) ((Pair) it.next()).getSecond());
        }
        // Example: with sorted apps A and B, the items are the default row, A's label and B's
        // label, and tapping index 2 picks B.
        choices.addAll(arrayList3);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        String title = fragment.getString(tile.titleRes);
        builder.setTitle(title);
        // The listener receives the tapped item index.
        builder.setItems((CharSequence[]) choices.toArray(new String[0]), new TileAppSelectListener(sortedWith, context, tile, layoutRefreshLambda));
        builder.show();
    }
}
