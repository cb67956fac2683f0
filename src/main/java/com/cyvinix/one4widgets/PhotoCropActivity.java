/*
 * Lets the user position the saved photo of one widget slot inside a crop frame whose shape
 * matches the widget. onCreate reads the widget id, slot and target from the intent, loads the
 * stored bitmap and works out an aspect ratio from the target and, for canvas targets, the
 * widget's provider. It builds the whole screen in code: a top bar with cancel, title and done,
 * the crop view in the middle, a hint, and a bottom row with reset and choose-another. When the
 * slot has no photo, or a new one is wanted, openPicker hands over to the picker screen and closes
 * this one.
 */
package com.cyvinix.one4widgets;

import app.widget.render.DrawnSpecs;
import app.widget.render.DrawnSpecsRegistry;

import app.widget.ui.PhotoCropClickListener;
import app.widget.ui.PhotoCropView;

import app.widget3.WidgetHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import util.ListFactory;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoCropActivity extends ComponentActivity {
    /**
     * The class's Compose stability marker ($stable, 0 = stable) that the Kotlin compiler gave it;
     * PhotoCropClickListener reads it under this name before each action.
     */
    public static final int NO_VALUE = 0;

    /**
     * 0 means no widget id was passed; onCreate then finishes at once.
     */
    public int appWidgetId;
    public int slot;
    /**
     * Chooses the crop aspect ratio below and is passed on to the picker so it comes back with the
     * same target.
     */
    public String target = "frame";
    /**
     * Assigned in onCreate only once a bitmap has loaded; it stays unset on the early-exit paths.
     */
    public PhotoCropView cropView;

    /**
     * replace=true makes the picker skip its saved-photo shortcut and open the chooser; finishing
     * removes this screen so back does not return to the old crop.
     */
    public final void openPicker() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("appWidgetId", this.appWidgetId);
        intent.putExtra("slot", this.slot);
        intent.putExtra("target", this.target);
        intent.putExtra("replace", true);
        startActivity(intent);
        finish();
    }

    /**
     * The product is truncated toward zero: 14dp at density 2.625 is 36.75, giving 36px.
     */
    public final int dpToPx(int i) {
        float f = getResources().getDisplayMetrics().density;
        return (int) (f * i);
    }

    /**
     * All buttons share size, centering and padding; clickable and focusable are set on each one,
     * and the hint turns clickable off again afterwards.
     */
    public final TextView createButton(int i, String str, boolean z) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(i);
        textView.setTextSize(15.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dpToPx(14), dpToPx(10), dpToPx(14), dpToPx(10));
        if (z) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setClickable(true);
        textView.setFocusable(true);
        return textView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        float aspect;
        super.onCreate(savedInstanceState);
        this.appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        this.slot = getIntent().getIntExtra("slot", 0);
        String stringExtra = getIntent().getStringExtra("target");
        this.target = stringExtra == null ? "frame" : stringExtra;
        // No widget to edit, so nothing is shown.
        if (this.appWidgetId == 0) {
            finish();
            return;
        }
        Bitmap loadPhotoBitmap = WidgetHelper.loadPhotoBitmap(this, this.appWidgetId, this.slot);
        // No stored photo for this slot, so the user must pick one before cropping.
        if (loadPhotoBitmap == null) {
            openPicker();
            return;
        }
        // The status bar takes the same dark color as the root layout background set below.
        getWindow().setStatusBarColor(Color.rgb(10, 11, 15));
        int i = this.appWidgetId;
        String kind = this.target;
        Intrinsics.checkNotNullParameter(kind, "target");
        String size = "4x2";
        // Aspect ratio by target: photo_xl and grid 1.0, polaroid 1.6, photo_clock and frame
        // computed for a 4x2 size with 16 and 32 as the last argument, any unknown target 2.0, and
        // canvas depending on the widget's provider.
        switch (kind) {
            case "canvas": {
                String widgetProviderName = ListFactory.getWidgetProviderName(this, i);
                if (widgetProviderName != null) {
                    switch (widgetProviderName) {
                        // These six provider names all use a square 1.0 frame.
                        case "PhotoStackWidget":
                        case "PhotoQuadWidget":
                        case "FilmStripWidget":
                        case "PhotoCircleWidget":
                        case "PhotoMosaicWidget":
                            aspect = 1.0f;
                            break;
                        case "PhotoDuoWidget":
                            aspect = 1.0f;
                            break;
                        // Other providers are looked up in DrawnSpecsRegistry; the size starts at
                        // "4x2" and is replaced by the spec's name when one exists, and the spec's
                        // layoutRes is doubled as the last argument, or 0 when there is no spec.
                        default:
                            Object map = DrawnSpecsRegistry.widgets;
                            String providerName = ListFactory.getWidgetProviderName(this, i);
                            if (providerName == null) {
                                providerName = "";
                            }
                            DrawnSpecs specs = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(providerName);
                            if (specs != null && specs.name != null) {
                                size = specs.name;
                            }
                            aspect = ListFactory.computeAspectRatio(this, i, size, (specs != null ? specs.layoutRes : 0) * 2);
                            break;
                    }
                } else {
                    // With no provider name, the lookup runs with an empty name, so it takes the
                    // same path as an unknown provider.
                    Object map2 = DrawnSpecsRegistry.widgets;
                    String providerName2 = ListFactory.getWidgetProviderName(this, i);
                    if (providerName2 == null) {
                        providerName2 = "";
                    }
                    DrawnSpecs specs2 = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(providerName2);
                    if (specs2 != null && specs2.name != null) {
                        size = specs2.name;
                    }
                    aspect = ListFactory.computeAspectRatio(this, i, size, (specs2 != null ? specs2.layoutRes : 0) * 2);
                }
                break;
            }
            case "photo_xl":
            case "grid":
                aspect = 1.0f;
                break;
            case "polaroid":
                aspect = 1.6f;
                break;
            case "photo_clock":
                aspect = ListFactory.computeAspectRatio(this, i, "4x2", 16);
                break;
            case "frame":
                aspect = ListFactory.computeAspectRatio(this, i, "4x2", 32);
                break;
            default:
                aspect = 2.0f;
                break;
        }
        int i2 = this.appWidgetId;
        String str = this.target;
        Intrinsics.checkNotNullParameter(str, "target");
        // The circle flag is true only for a canvas target on a PhotoCircleWidget; the last
        // argument is the crop saved earlier for this slot, passed to the view with the bitmap.
        this.cropView = new PhotoCropView(this, loadPhotoBitmap, aspect, str.equals("canvas") && Intrinsics.areEqual(ListFactory.getWidgetProviderName(this, i2), "PhotoCircleWidget"), WidgetHelper.loadPhotoCrop(this, this.appWidgetId, this.slot));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.rgb(10, 11, 15));
        linearLayout.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(18));
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        String cancelString = getString(android.R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelString, "getString(...)");
        TextView textViewCreateButton = createButton(-4605244, cancelString, false);
        textViewCreateButton.setOnClickListener(new PhotoCropClickListener(this, 0));
        String title = getString(R.string.photo_position_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        TextView textViewCreateButton2 = createButton(-1, title, true);
        String string = getString(R.string.photo_crop_done);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TextView textViewCreateButton3 = createButton(-1098685, string, true);
        textViewCreateButton3.setOnClickListener(new PhotoCropClickListener(this, 1));
        // Width 0 with weights 1:2:1 splits the whole row, so on an 800px row cancel and done get
        // 200px each and the title 400px.
        linearLayout2.addView(textViewCreateButton, new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.addView(textViewCreateButton2, new LinearLayout.LayoutParams(0, -2, 2.0f));
        linearLayout2.addView(textViewCreateButton3, new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(linearLayout2);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(-16777216);
        PhotoCropView photoCropView = this.cropView;
        if (photoCropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cropView");
            throw null;
        }
        frameLayout.addView(photoCropView, new FrameLayout.LayoutParams(-1, -1));
        // Height 0 with weight 1 gives the crop area all vertical space left after the bars and
        // hint, minus its 14dp margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        layoutParams.topMargin = dpToPx(14);
        layoutParams.bottomMargin = dpToPx(14);
        linearLayout.addView(frameLayout, layoutParams);
        String string2 = getString(R.string.photo_crop_hint);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        TextView textViewCreateButton4 = createButton(-4605244, string2, false);
        // The hint reuses the button style for padding and centering, but with smaller text and no
        // click handling.
        textViewCreateButton4.setTextSize(13.0f);
        textViewCreateButton4.setClickable(false);
        linearLayout.addView(textViewCreateButton4);
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER);
        String string3 = getString(R.string.photo_crop_reset);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        TextView textViewCreateButton5 = createButton(-1, string3, true);
        textViewCreateButton5.setOnClickListener(new PhotoCropClickListener(this, 2));
        // Reset and choose-another share the bottom row equally through equal weights.
        linearLayout3.addView(textViewCreateButton5, new LinearLayout.LayoutParams(0, -2, 1.0f));
        String string4 = getString(R.string.photo_choose_another);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        TextView textViewCreateButton6 = createButton(-1098685, string4, true);
        textViewCreateButton6.setOnClickListener(new PhotoCropClickListener(this, 3));
        linearLayout3.addView(textViewCreateButton6, new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(linearLayout3);
        // The tree is attached only after it is fully built, so the screen appears complete.
        setContentView(linearLayout);
    }
}
