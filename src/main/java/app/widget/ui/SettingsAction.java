/*
 * Runs one settings row's action when invoked with no arguments, chosen by the kind fixed at
 * construction. Kinds 3 to 5 build their bottom sheet through the sheet helper and handle the
 * tapped row in an OptionPicked callback. Kinds 1, 6 and 7 show a Material single-choice dialog
 * whose listener stores the choice. Kind 0 launches a coroutine, and kind 2 runs a refresh at
 * once. Every listed kind returns Unit, while any other kind returns the page extra of the
 * activity's intent.
 */
package app.widget.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.widget3.LocaleHelper;
import app.widget3.TempUnits;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings sub-page's row actions; kind picks one: 0 music player, 1 playing-only, 2 refresh
 * now, 3 language, 4 units, 5 time format, 6 date format, 7 week start; 8 gives the page key of
 * the launching intent ("page").
 */
public final class SettingsAction extends Lambda implements Function0 {
    public final SettingsPageActivity activity;
    public final int kind;

    public SettingsAction(SettingsPageActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    /** A bottom sheet listing labels; the one at selected gets a check mark. */
    private BottomSheetDialog sheet(int titleRes, String[] labels, int selected, OptionPicked picked) {
        // Lays out a title and then one TextView row per label inside a vertical list. A tapped
        // row hands the sheet and its index to picked, and this method never dismisses the sheet
        // itself.
        SettingsPageActivity activity = this.activity;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 20 dp to pixels for the outer padding; at density 2.0 this gives 40 px, and
        // rows and the title's bottom gap use half that, 20 px.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(titleRes);
        title.setTextSize(18);
        title.setPadding(0, 0, 0, pad / 2);
        list.addView(title);
        for (int i = 0; i < labels.length; i++) {
            TextView row = new TextView(activity);
            row.setText(i == selected ? "✓  " + labels[i] : labels[i]);
            row.setTextSize(16);
            row.setPadding(0, pad / 2, 0, pad / 2);
            // The loop variable changes on each pass, so a final copy is needed for the row's
            // click lambda to capture the right index.
            final int index = i;
            row.setOnClickListener(view -> picked.onPicked(sheet, index));
            list.addView(row);
        }
        sheet.setContentView(list);
        return sheet;
    }

    /**
     * Callback of the sheet helper, receiving the sheet and the zero-based index of the tapped
     * label.
     */
    interface OptionPicked {
        void onPicked(BottomSheetDialog sheet, int index);
    }

    @Override
    public final Object invoke() {
        SettingsPageActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The installed players are read off the main thread before the list shows.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> new MusicSourceDialogLoader(activity).load((Continuation) continuation));
                return Unit.INSTANCE;
            case 1: {
                // A stored true preselects row 1 (playing only), and false or a missing key
                // preselects row 0 (show paused).
                boolean playingOnly = activity.getSharedPreferences("music_source", Context.MODE_PRIVATE).getBoolean("playing_only", false);
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.music_source_playing_only)
                        .setSingleChoiceItems(new CharSequence[]{activity.getString(R.string.music_source_show_paused),
                                activity.getString(R.string.music_source_playing_only)}, playingOnly ? 1 : 0, new DialogChoiceListener(activity, 1))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return Unit.INSTANCE;
            }
            case 2:
                // Every family with placed widgets is scheduled and fetched now.
                new app.tasks3.StartupTask(activity.getApplicationContext(), 2).run();
                android.widget.Toast.makeText(activity, R.string.refresh_now_title, android.widget.Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 3: {
                List languages = LocaleHelper.SUPPORTED_LANGUAGES;
                String current = LocaleHelper.getAppLanguageTag();
                // The extra leading slot is the system-default row, whose tag is the empty string.
                // With three supported languages there are four rows, and selected stays 0 when
                // the current tag matches none of them.
                String[] tags = new String[languages.size() + 1];
                String[] labels = new String[tags.length];
                tags[0] = "";
                labels[0] = activity.getString(R.string.language_system);
                int selected = 0;
                for (int i = 0; i < languages.size(); i++) {
                    tags[i + 1] = (String) languages.get(i);
                    labels[i + 1] = LocaleHelper.getLanguageName(tags[i + 1]);
                    if (tags[i + 1].equals(current)) {
                        selected = i + 1;
                    }
                }
                BottomSheetDialog[] holder = new BottomSheetDialog[1];
                // The tapped row's tag and the tag current when the sheet opened both go to
                // MultiActionClickListener kind 1, which is called directly with a null view.
                holder[0] = sheet(R.string.language_title, labels, selected, (sheet, index) ->
                        new MultiActionClickListener(sheet, tags[index], current, activity, 1).onClick(null));
                holder[0].show();
                return Unit.INSTANCE;
            }
            case 4:
                // The second row, imperial, is preselected when TempUnits reports Fahrenheit, and
                // the first row otherwise.
                sheet(R.string.units_title, new String[]{activity.getString(R.string.units_metric), activity.getString(R.string.units_imperial)},
                        TempUnits.usesFahrenheit(activity) ? 1 : 0,
                        (sheet, index) -> SettingsPageActivity.onUnitsSelected(activity, sheet, index)).show();
                return Unit.INSTANCE;
            case 5: {
                // Only the stored values 1 (12-hour) and 2 (24-hour) select their own row; any
                // other value, for example 5, falls back to row 0, the system format.
                int format = activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("time_format", 0);
                sheet(R.string.time_format_title, new String[]{activity.getString(R.string.time_format_system),
                                activity.getString(R.string.time_format_12), activity.getString(R.string.time_format_24)},
                        format == 1 || format == 2 ? format : 0,
                        (sheet, index) -> SettingsPageActivity.onTimeFormatSelected(activity, sheet, index)).show();
                return Unit.INSTANCE;
            }
            case 6: {
                // Each format value is also its label's index in labelRes, so a value outside
                // labelRes would show the system label. A stored date_format matching none of them
                // leaves row 0 selected.
                int[] formats = {0, 1, 2, 3, 4, 5, 6};
                int[] labelRes = {R.string.date_format_system, R.string.date_format_mdy_long, R.string.date_format_dmy_long,
                        R.string.date_format_ymd_long, R.string.date_format_mdy_numeric, R.string.date_format_dmy_numeric, R.string.date_format_iso};
                int current = activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("date_format", 0);
                CharSequence[] labels = new CharSequence[formats.length];
                int selected = 0;
                for (int i = 0; i < formats.length; i++) {
                    labels[i] = activity.getString(formats[i] >= 0 && formats[i] < labelRes.length ? labelRes[formats[i]] : R.string.date_format_system);
                    if (formats[i] == current) {
                        selected = i;
                    }
                }
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.date_format_title)
                        .setSingleChoiceItems(labels, selected, new DialogChoiceListener(activity, 0))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return Unit.INSTANCE;
            }
            case 7: {
                // Maps row to stored week_start: row 0 stores 0 for the system default, row 1
                // stores Calendar.SUNDAY (1) and row 2 stores Calendar.MONDAY (2). Any other
                // stored value preselects row 0.
                int[] values = {0, Calendar.SUNDAY, Calendar.MONDAY};
                int current = activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0);
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.week_start_title)
                        .setSingleChoiceItems(new CharSequence[]{activity.getString(R.string.date_format_system),
                                        activity.getString(R.string.week_start_sunday), activity.getString(R.string.week_start_monday)},
                                current == Calendar.SUNDAY ? 1 : current == Calendar.MONDAY ? 2 : 0,
                                new DialogClickHandler(0, values, activity))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return Unit.INSTANCE;
            }
            default:
                // Kind 8 and every kind outside 0 to 7 return this extra rather than Unit, and the
                // result is null when the intent carries no such extra.
                return activity.getIntent().getStringExtra(SettingsPageActivity.EXTRA_PAGE);
        }
    }
}
