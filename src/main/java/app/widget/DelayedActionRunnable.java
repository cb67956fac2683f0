/*
 * Runnable with two behaviours, chosen by the constructor that builds it. The bottom-sheet
 * constructor sets mode 0, which closes the sheet and may then open the auto-location prompt. The
 * context constructor sets mode 1, which adds or removes a name in a stored string set. The fields
 * hold different types in each mode and are cast back to those types in run.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DelayedActionRunnable(Context context, String str, boolean z) {
        this.mode = 1;
        this.target = context;
        this.argument = str;
        this.flag = z;
    }

    public DelayedActionRunnable(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, boolean z, SettingsFragment settingsFragment) {
        this.mode = 0;
        this.target = bottomSheet;
        this.flag = z;
        this.argument = settingsFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object p1 = this.argument;
        boolean grant = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) obj;
                SettingsFragment fragment = (SettingsFragment) p1;
                sheet.dismiss();
                // The prompt is shown only when the flag is set and fragment.isAdded() holds.
                if (grant && fragment.isAdded()) {
                    SettingsFragment.showAutoLocationPrompt(fragment);
                }
                break;
            }
            default:
                // Add or remove the name so the stored set matches the flag
                SharedPreferences sharedPreferences = ((Context) obj).getSharedPreferences("placed_providers", Context.MODE_PRIVATE);
                // A missing set means nothing is stored yet, and in that case no write is made.
                Set<String> stringSet = sharedPreferences.getStringSet("names", (Set<String>) null);
                if (stringSet == null) break;
                String name = (String) p1;
                // No write happens when the set already agrees with the flag, for example when the
                // name is present and the flag is true.
                if (stringSet.contains(name) == grant) break;
                String string = "names";
                // plus and minus build a new set instead of changing the one returned by
                // getStringSet, which Android documents must not be modified.
                Set setF = grant ? kotlin.collections.SetsKt.plus(stringSet, name) : kotlin.collections.SetsKt.minus(stringSet, name);
                sharedPreferences.edit().putStringSet(string, setF).apply();
                break;
        }
    }
}
