/*
 * Click handler whose kind decides how the four Object fields are cast. Kind 0 saves three
 * bookmark slots from paired name and URL fields, refreshes bookmark widgets, returns the widget
 * id as a result, can request pinning, and closes the editor. Kind 1 applies an app language
 * chosen in a bottom sheet. Every other kind hands its fields to WidgetHelper to mark a news item
 * seen and close its dialog.
 */
package app.widget.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.os.LocaleListCompat;

import com.cyvinix.one4widgets.BookmarkEditorActivity;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.data.NewsItem;
import com.cyvinix.one4widgets.data.NewsRepository;
import com.cyvinix.one4widgets.widgets.BookmarkWidget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.widget.render.WidgetRenderer3;
import app.widget3.LocaleHelper;
import app.widget3.WidgetHelper;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener
{
    /**
     * 0 and 1 pick the bookmark and language branches; any other value runs the news branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final SharedPreferences sharedPreferences = (SharedPreferences)this.first;
                final List names = (List)this.second;
                final List urls = (List)this.third;
                final BookmarkEditorActivity bookmarkEditorActivity = (BookmarkEditorActivity)this.fourth;
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                // Exactly three slots are written, so names and urls each need at least three
                // fields; slot numbers in the keys start at 1.
                for (int i = 0; i < 3; i++) {
                    final int slot = i + 1;
                    edit.putString("bm_name_" + slot, StringsKt.trim((CharSequence)((EditText)names.get(i)).getText().toString()).toString());
                    String url = StringsKt.trim((CharSequence)((EditText)urls.get(i)).getText().toString()).toString();
                    // addresses without a scheme get https
                    if (url.length() > 0 && !StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true)) {
                        // The scheme check ignores case, and an empty field is stored empty.
                        url = "https://".concat(url);
                    }
                    edit.putString("bm_url_" + slot, url);
                }
                edit.apply();
                WidgetRenderer3.updateBookmarkWidgets(bookmarkEditorActivity);
                // With id 0 no result is set; otherwise RESULT_OK carries the id back to the
                // caller.
                if (bookmarkEditorActivity.appWidgetId != 0) {
                    bookmarkEditorActivity.setResult(-1, new Intent().putExtra("appWidgetId", bookmarkEditorActivity.appWidgetId));
                }
                // Pinning is requested only when the launching intent carries pin_after_save as
                // true.
                if (bookmarkEditorActivity.getIntent().getBooleanExtra("pin_after_save", false)) {
                    WidgetHelper.requestPinWidget(bookmarkEditorActivity, BookmarkWidget.class.getName(), -1, "", 0, null, 240);
                }
                bookmarkEditorActivity.finish();
                return;
            }
            case 1: {
                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog)this.first;
                final String tag = (String)this.second;
                final String currentTag = (String)this.third;
                final SettingsPageActivity settingsPageActivity = (SettingsPageActivity)this.fourth;
                bottomSheet.dismiss();
                // Choosing the language already in use only closes the sheet.
                if (!tag.equals(currentTag)) {
                    LocaleListCompat locales;
                    // An empty tag maps to the empty locale list, which makes AppCompat follow the
                    // system language; a tag such as "de" becomes a one-entry list.
                    if (tag.length() == 0) {
                        locales = LocaleListCompat.getEmptyLocaleList();
                    }
                    else {
                        locales = LocaleListCompat.forLanguageTags(tag);
                    }
                    Intrinsics.checkNotNull(locales);
                    final kotlin.jvm.functions.Function0 relaunch = () -> {
                        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(locales);
                        return kotlin.Unit.INSTANCE;
                    };
                    boolean relaunched = false;
                    // setApplicationLocales can throw IllegalStateException; it is logged, and
                    // relaunched stays false so the activity is recreated below.
                    try {
                        relaunch.invoke();
                        relaunched = true;
                    }
                    catch (IllegalStateException ex) {
                        Log.w("AppLocale", "System refused to relaunch for the language change", ex);
                    }
                    // These two calls run whether or not the system call succeeded.
                    LocaleHelper.applyLocale(settingsPageActivity);
                    LocaleHelper.refreshWidgetsIfLocaleChanged(settingsPageActivity);
                    // recreate only when the system did not relaunch the activity
                    if (!relaunched) {
                        settingsPageActivity.recreate();
                    }
                }
                return;
            }
            default: {
                final kotlin.jvm.internal.Ref.BooleanRef recorded = (kotlin.jvm.internal.Ref.BooleanRef)this.first;
                final NewsRepository repository = (NewsRepository)this.second;
                final NewsItem newsItem = (NewsItem)this.third;
                final Dialog dialog = (Dialog)this.fourth;
                // All four objects go to WidgetHelper unchanged; recorded is a shared flag holder.
                WidgetHelper.markNewsSeenAndDismiss(recorded, repository, newsItem, dialog);
                return;
            }
        }
    }
}
