package app.widget.ui;

import app.sort.SortComparator;
import app.widget3.TileChoiceListener;
import app.widget3.TileIntents;
import app.widget3.TileType;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Click listeners of the widget config dialogs, selected by kind.
 * Kind 0: a swatch of TileConfig's colour picker; hands its colour to the callback and dismisses
 * the picker dialog held in the ref (set once the dialog is built).
 * Kind 2: a row of {@link WidgetConfigClick}'s individual-taps dialog; picks the app one tile of
 * one widget opens: a dialog with a default row and every launcher app; {@link TileChoiceListener}
 * stores the choice under "tile_key_widgetId".
 */
public final class DialogClickListener implements View.OnClickListener {
    public final WidgetConfigActivity activity;
    public final int widgetId;
    public final TileType tile;
    public final Function1 onPicked;
    public final Ref.ObjectRef dialogRef;
    public final int kind;

    public DialogClickListener(WidgetConfigActivity activity, int widgetId, TileType tile, int kind) {
        this.activity = activity;
        this.widgetId = widgetId;
        this.tile = tile;
        this.onPicked = null;
        this.dialogRef = null;
        this.kind = kind;
    }

    public DialogClickListener(Function1 onPicked, int color, Ref.ObjectRef dialogRef) {
        this.activity = null;
        this.widgetId = color;
        this.tile = null;
        this.onPicked = onPicked;
        this.dialogRef = dialogRef;
        this.kind = 0;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // widgetId holds the swatch's colour here; 0 stands for the default colour.
            onPicked.invoke(Integer.valueOf(widgetId));
            DialogInterface dialog = (DialogInterface) dialogRef.element;
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        WidgetConfigActivity act = this.activity;
        PackageManager pm = act.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // One entry per package (the first in query order), sorted like the settings tile picker.
        HashSet<String> seen = new HashSet<>();
        ArrayList<Pair<String, String>> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (seen.add(pkg)) {
                apps.add(new Pair<>(pkg, info.loadLabel(pm).toString()));
            }
        }
        List sorted = CollectionsKt.sortedWith(apps, new SortComparator(6));
        // Row 0 is the default handler; TileChoiceListener maps row k + 1 to entry k of sorted.
        ArrayList<String> rows = new ArrayList<>();
        rows.add(act.getString(R.string.tile_default_row, TileIntents.getTileLabel(act, tile)));
        for (Object entry : sorted) {
            rows.add((String) ((Pair) entry).getSecond());
        }
        new MaterialAlertDialogBuilder(act)
                .setTitle(act.getString(tile.titleRes))
                .setItems(rows.toArray(new String[0]), new TileChoiceListener(act, widgetId, tile, sorted))
                .show();
    }
}
