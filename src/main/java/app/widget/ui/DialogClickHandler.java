/*
 * Dispatches a dialog click by mode to one of seven actions. payload and target are held as plain
 * objects, and each branch casts them, so the constructor arguments must match the mode. Modes 0
 * and 1 write settings-page preferences and rebuild the rows. Modes 2 to 4 change a
 * WidgetConfigActivity's appearance fields, run its appearanceBinder when set, and save. Mode 5
 * marks a key as closed in a PrefsHolder's preferences. Any other mode passes an int to a
 * function, and the two typed constructors fix mode to 1 and 6.
 */
package app.widget.ui;

import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;
    /**
     * Per-mode data: an int or float array indexed by which, an option list, an ObjectRef, a key
     * string or an IntRef.
     */
    public final java.io.Serializable payload;

    public DialogClickHandler(int mode, java.io.Serializable payload, Object target) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    public DialogClickHandler(ArrayList<Pair<String, String>> options, SettingsPageActivity activity) {
        mode = 1;
        payload = options;
        target = activity;
    }

    /**
     * Mode 6 reaches the default branch. The function must be a Kotlin Lambda, or the cast throws
     * here.
     */
    public DialogClickHandler(Function1 proposer, kotlin.jvm.internal.Ref.IntRef holder) {
        mode = 6;
        target = (Lambda) proposer;
        payload = holder;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (mode) {
            case 0: {
                int[] values = (int[]) payload;
                SettingsPageActivity act = (SettingsPageActivity) this.target;
                int val = values[which];
                SharedPreferences.Editor ed = act.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit();
                // Only Sunday or Monday are stored; anything else falls back to the locale's week start.
                int dow = Calendar.getInstance().getFirstDayOfWeek();
                // Example: a chosen value of 7 (Calendar.SATURDAY) becomes 1 (SUNDAY) where the
                // default calendar starts weeks on Sunday, and 2 (MONDAY) everywhere else.
                if (val != Calendar.SUNDAY && val != Calendar.MONDAY) {
                    val = (dow == Calendar.SUNDAY) ? Calendar.SUNDAY : Calendar.MONDAY;
                }
                ed.putInt("week_start", val).apply();
                WidgetRefresher2.refreshIfAny(act);
                d.dismiss();
                act.rebuildRows();
                break;
            }
            case 1: {
                ArrayList<Pair<String, String>> options = (ArrayList<Pair<String, String>>) payload;
                // which indexes the list directly, so an index past its end throws before anything
                // is stored.
                Pair<String, String> chosen = options.get(which);
                String pkg = chosen.getFirst();
                String label = chosen.getSecond();
                SettingsPageActivity act2 = (SettingsPageActivity) this.target;
                // A non-empty value must look like a package name.
                if (pkg.length() != 0) {
                    // Requires at least two dot-separated runs of letters, digits or underscores
                    // across the whole string, so "com.example" passes while "player" and "a..b"
                    // fail. An empty value skips the check and is stored as is.
                    Pattern pattern = Pattern.compile("[A-Za-z0-9_]+(?:\\.[A-Za-z0-9_]+)+");
                    if (!pattern.matcher(pkg).matches()) {
                        // This throws before any write or dismiss, so the stored player stays
                        // unchanged and the dialog stays open.
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                // Only the first 160 characters of the label are stored.
                act2.getSharedPreferences("music_source", Context.MODE_PRIVATE).edit().putString("player", pkg)
                        .putString("player_label", StringsKt.take(label, 160)).apply();
                d.dismiss();
                act2.rebuildRows();
                break;
            }
            case 2: {
                final float[] values = (float[]) payload;
                WidgetConfigActivity activity = (WidgetConfigActivity) this.target;
                // The field changes before appearanceBinder runs. The binder is skipped when null,
                // and saveSettings runs either way.
                activity.previewDp = values[which];
                d.dismiss();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
                break;
            }
            case 3: {
                final int[] values = (int[]) payload;
                WidgetConfigActivity activity = (WidgetConfigActivity) this.target;
                activity.cornerStyle = values[which];
                d.dismiss();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
                break;
            }
            case 4: {
                WidgetConfigActivity activity = (WidgetConfigActivity) this.target;
                Ref.ObjectRef presetValue = (Ref.ObjectRef) payload;
                boolean dark;
                // resetState runs before any preset field is set, so each preset writes over
                // whatever that call leaves, and an unknown item keeps only the reset.
                WidgetConfigActivity.resetState(activity);
                // dark only chooses between the two colour sets of preset 2; presets 1 and 3
                // ignore it.
                dark = app.widget3.WidgetTheme.isDarkTheme(activity);
                // Each branch stores its preset number as the tag of the view in presetValue,
                // whose element must be a TextView. Items outside 1 to 3 store 0.
                if (which == 1) {
                    activity.backgroundStyle = 0;
                    activity.materialTheme = true;
                    ((TextView) presetValue.element).setTag(1);
                } else if (which == 2) {
                    activity.backgroundStyle = 0;
                    activity.backgroundColor = dark ? 0xFF171717 : 0xFFF5F5F5;
                    activity.primaryColor = dark ? 0xFFFFFFFF : 0xFF101010;
                    // The B3 alpha byte gives the secondary and divider colours roughly 70%
                    // opacity over the primary shade.
                    activity.secondaryColor = dark ? 0xB3FFFFFF : 0xB3101010;
                    activity.accentColor = dark ? 0xFFFFFFFF : 0xFF101010;
                    activity.dividerColor = dark ? 0xB3FFFFFF : 0xB3101010;
                    ((TextView) presetValue.element).setTag(2);
                } else if (which == 3) {
                    activity.backgroundStyle = 0;
                    activity.cornerStyle = 2;
                    activity.backgroundColor = 0xFF000000;
                    activity.primaryColor = 0xFFFFFFFF;
                    activity.secondaryColor = 0xFFFFFFFF;
                    activity.accentColor = 0xFFFFFF00;
                    activity.dividerColor = 0xFFFFFFFF;
                    activity.valueFontSize = 110;
                    ((TextView) presetValue.element).setTag(3);
                } else {
                    ((TextView) presetValue.element).setTag(0);
                }
                // Runs after every preset, in this order: the chips update, then the binder runs
                // when set, then settings save.
                activity.updateBgChips();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
                break;
            }
            case 5: {
                app.prefs.PrefsHolder holder = (app.prefs.PrefsHolder) this.target;
                String key = (String) payload;
                // The key gets a prefix, so the key "tips" sets true under "closed:tips".
                holder.prefs.edit().putBoolean("closed:".concat(key), true).apply();
                break;
            }
            // Calls the target function with the holder's element.
            default: {
                ((Function1) this.target).invoke(((kotlin.jvm.internal.Ref.IntRef) payload).element);
                break;
            }
        }
    }
}
