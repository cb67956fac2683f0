/*
 * A one-argument callback whose behaviour depends on which of the three constructors built it.
 * Each constructor stores its arguments in the same seven Object fields but in a different layout,
 * and invoke casts them back according to the variant. Variant 0 fills a preview TextView with a
 * typeface, a title, a time and date from a DataSnapshot, a palette text colour and a content
 * description. Variant 1 receives a WidgetDocument and passes it to FormulaUtils.saveDraft along
 * with the collection's id. Variant 2 receives a String and, while the activity is still alive,
 * resets the unlock panel and shows a toast.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;

public final class StudioPreviewLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which constructor's behaviour invoke() runs.
    public final int variant;
    /**
     * Each field name fits at most one variant's layout. Check the constructor that sets a variant
     * before changing any cast in invoke.
     */
    public final Object collection;
    public final Object typefaceState;
    public final Object callback;
    public final Object context;
    public final Object dataSource;
    public final Object state;
    public final Object flagState;

    /**
     * Variant 1 hands a received document to saveDraft together with this collection's id.
     */
    public StudioPreviewLambda2(StudioCollection studioCollection, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function1 function1, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        super(1);
        this.variant = 1;
        this.collection = studioCollection;
        this.typefaceState = mutableState;
        this.callback = function1;
        this.context = context;
        this.dataSource = scope;
        this.state = mutableState2;
        this.flagState = mutableState3;
    }

    /**
     * Variant 2 layout: callback holds the activity, dataSource the unlock flag, state and
     * typefaceState the two views, flagState the label, collection the string, and context the
     * bottom sheet.
     */
    public StudioPreviewLambda2(StudioEditorActivity studioEditorActivity, kotlin.jvm.internal.Ref.BooleanRef unlockRef, View view, View view2, TextView textView, String str, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        super(1);
        this.variant = 2;
        this.callback = studioEditorActivity;
        this.dataSource = unlockRef;
        this.state = view;
        this.typefaceState = view2;
        this.flagState = textView;
        this.collection = str;
        this.context = bottomSheet;
    }

    /**
     * Variant 0 layout: collection holds the title, dataSource the snapshot, state the palette,
     * callback the font name, typefaceState the typeface state, flagState the document, and
     * context the Context.
     */
    public StudioPreviewLambda2(String str, DataSnapshot dataSnapshot, app.navigation.AppPalette palette, String fontName, androidx.compose.runtime.MutableState mutableState, WidgetDocument widgetDocument, Context context) {
        super(1);
        this.variant = 0;
        this.collection = str;
        this.dataSource = dataSnapshot;
        this.state = palette;
        this.callback = fontName;
        this.typefaceState = mutableState;
        this.flagState = widgetDocument;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                TextView textView = (TextView) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "it");
                // The current value of the typeface state is applied on each update. When
                // TemplateRowContent builds this object, that state starts as null.
                textView.setTypeface((Typeface) ((androidx.compose.runtime.MutableState) this.typefaceState).getValue());
                DataSnapshot dataSnapshot = (DataSnapshot) this.dataSource;
                String str = dataSnapshot.values.get("clock.time");
                // A missing "clock.time" falls back to "10:08", and a missing "date.full" falls
                // back to "24 Aug", so the preview always has a time and a date to show.
                if (str == null) {
                    str = "10:08";
                }
                String timeText = str;
                String dateText = dataSnapshot.values.get("date.full");
                if (dateText == null) {
                    dateText = "24 Aug";
                }
                StringBuilder sb = new StringBuilder();
                String title = (String) this.collection;
                // appendFour receives the title, a newline, the time and the " · " separator. The
                // date is appended after it returns.
                k1.OutlinedSnippets.appendFour(sb, title, "\n", timeText, " · ");
                sb.append(dateText);
                textView.setText(sb.toString());
                textView.setTextColor(StudioJavaGlue.argb(((app.navigation.AppPalette) this.state).text));
                // The description is the display name that StudioStyleApplier resolves for the
                // font name, followed by ": " and the title.
                textView.setContentDescription(StudioStyleApplier.displayName((WidgetDocument) this.flagState, (Context) this.context, (String) this.callback) + ": " + title);
                return kotlin.Unit.INSTANCE;
            case 1:
                WidgetDocument widgetDocument = (WidgetDocument) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetDocument, "doc");
                ((androidx.compose.runtime.MutableState) this.typefaceState).setValue(Boolean.FALSE);
                StudioCollection studioCollection = (StudioCollection) this.collection;
                // A null collection passes a null id to saveDraft.
                String id = studioCollection != null ? studioCollection.getId() : null;
                FormulaUtils.saveDraft((kotlin.jvm.functions.Function1) this.callback, (Context) this.context, (kotlinx.coroutines.CoroutineScope) this.dataSource, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.runtime.MutableState) this.flagState, widgetDocument, id, null);
                return kotlin.Unit.INSTANCE;
            default:
                String result = (String) obj;
                Activity activity = (StudioEditorActivity) this.callback;
                // Once the activity is finishing or destroyed, the result is dropped, and neither
                // the panel update nor the toast runs.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The incoming result string is not read. The stored unlock flag, views,
                    // string and sheet are passed on, with false as the final argument.
                    StudioPanels.updateUnlockState((kotlin.jvm.internal.Ref.BooleanRef) this.dataSource, (View) this.state, (View) this.typefaceState, (TextView) this.flagState, (String) this.collection, (com.google.android.material.bottomsheet.BottomSheetDialog) this.context, false);
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, R.string.widget_unlock_unavailable, 1).show();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
