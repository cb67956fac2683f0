/*
 * Opens one of five customisation bottom sheets, chosen by sheetKind: 0 darkness, 1 widget theme,
 * 2 background, 3 accent colour, and any other value font. Each branch builds its sheet with
 * WidgetHelper.createBottomSheet and reads current settings from WidgetTheme, WidgetHelper or
 * SharedPreferences to mark the active choice. It then attaches a listener object per option, each
 * given the owning fragment, the anchor view and the dialog, and finally shows the dialog. The
 * background and accent sheets read the is_pro flag from the pro_data preferences. Without that
 * flag, paid controls are faded, disabled or routed to a SheetDismissClickListener instead of
 * their editing listeners. Several of those listeners share mutable Ref holders created here, so a
 * value changed by one is seen by the others holding the same object.
 */
package app.widget;

import app.widget3.WidgetHelper;
import app.widget3.WidgetTheme;

import app.widget.ui.WidgetResetClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SheetClickListener implements View.OnClickListener {
    /**
     * Selects which sheet onClick builds. Any value outside 0 to 3 falls through to the font
     * sheet.
     */
    public final int sheetKind;
    public final CustomizeFragment owner;
    /**
     * Passed to every option listener built below, together with the owning fragment.
     */
    public final View anchorView;

    public SheetClickListener(CustomizeFragment owner, View anchorView, int sheetKind) {
        this.sheetKind = sheetKind;
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View v) {
        switch (sheetKind) {
            case 0: {
                CustomizeFragment this$0 = owner;
                View view = anchorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                Context ctx = this$0.requireContext();
                ThreadLocal threadState = WidgetTheme.currentWidgetId;
                // createBottomSheet returns the dialog and its inflated content as a pair. The
                // dialog is shown at the end, and the content view is where every control is
                // looked up.
                kotlin.Pair pair = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_material_you, false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) pair.getFirst();
                View sheetView = (View) pair.getSecond();
                View preview = sheetView.findViewById(R.id.my_shade_preview);
                SeekBar seek = (SeekBar) sheetView.findViewById(R.id.seek_my_shade);
                // The stored darkness defaults to 50 when nothing has been saved yet.
                int stored = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("my_darkness", 50);
                seek.setProgress(stored);
                // The tint uses getProgress after setProgress, so it reflects the value the bar
                // actually accepted. SeekBar clamps out-of-range progress to its bounds, so a
                // stored 150 on a bar with max 100 tints for 100.
                CustomizeFragment.applyStoredTint(seek.getProgress(), ctx, preview);
                // The change listener is attached only after the initial progress is set, so
                // loading the stored value does not fire it.
                seek.setOnSeekBarChangeListener(new DarknessSeekBarListener(this$0, ctx, preview, view, seek));
                sheetView.findViewById(R.id.btn_my_shade_reset).setOnClickListener(new WidgetResetClickListener(this$0, ctx, view, preview, seek));
                dialog.show();
                break;
            }
            case 1: {
                CustomizeFragment this$0 = owner;
                View view = anchorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");

                Context ctx = this$0.requireContext();
                ThreadLocal threadState = WidgetTheme.currentWidgetId;
                kotlin.Pair pair = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_widget_theme, false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) pair.getFirst();
                View sheetView = (View) pair.getSecond();
                int accent = WidgetTheme.getAccentColor(ctx);
                int themeMode = WidgetTheme.getThemeMode(ctx);
                // Theme mode 1 highlights the light title and 2 the dark title. Mode 0 and any
                // unexpected value both highlight the system title, so some option is always
                // marked.
                int selectedId = 0;
                if (themeMode != 0) {
                    if (themeMode != 1) {
                        if (themeMode != 2) {
                            selectedId = R.id.title_theme_system;
                        } else {
                            selectedId = R.id.title_theme_dark;
                        }
                    } else {
                        selectedId = R.id.title_theme_light;
                    }
                } else {
                    selectedId = R.id.title_theme_system;
                }
                TextView selectedTitle = (TextView) sheetView.findViewById(selectedId);
                // findViewById gives null when the id is missing from the layout. In that case
                // nothing is highlighted instead of crashing.
                if (selectedTitle != null) {
                    selectedTitle.setTextColor(accent);
                }

                // All three theme options share WidgetFontClickListener and differ only in the
                // trailing code 6, 7 or 8. The background sheet uses 9 and 10 for its own options.
                sheetView.findViewById(R.id.option_theme_system).setOnClickListener(new WidgetFontClickListener(ctx, this$0, view, dialog, 6));
                sheetView.findViewById(R.id.option_theme_light).setOnClickListener(new WidgetFontClickListener(ctx, this$0, view, dialog, 7));
                sheetView.findViewById(R.id.option_theme_dark).setOnClickListener(new WidgetFontClickListener(ctx, this$0, view, dialog, 8));
                dialog.show();
                break;
            }
            case 2: {
                CustomizeFragment this$0 = owner;
                View view = anchorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");

                Context ctx = this$0.requireContext();
                ThreadLocal threadState = WidgetTheme.currentWidgetId;
                WidgetTheme.clearThreadState();
                kotlin.Pair pair = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_widget_bg, false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) pair.getFirst();
                View sheetView = (View) pair.getSecond();
                SharedPreferences prefs = ctx.getSharedPreferences("pro_data", 0);
                // Read once while the sheet is built. Every pro decision made in building this
                // sheet, and the flag passed to its listeners, comes from this snapshot.
                final boolean isPro = prefs.getBoolean("is_pro", false);
                sheetView.findViewById(R.id.option_bg_filled).setOnClickListener(new WidgetFontClickListener(ctx, this$0, view, dialog, 9));
                sheetView.findViewById(R.id.option_bg_outline).setOnClickListener(new WidgetFontClickListener(ctx, this$0, view, dialog, 10));
                // Transparent and glass go through ConfirmClickListener, which is given isPro, so
                // what a non-pro tap does is decided there. Filled and outline are not given the
                // flag.
                sheetView.findViewById(R.id.option_bg_transparent).setOnClickListener(new ConfirmClickListener(0, this$0, ctx, view, dialog, isPro));
                sheetView.findViewById(R.id.option_bg_glass).setOnClickListener(new ConfirmClickListener(1, this$0, ctx, view, dialog, isPro));

                // Without pro, all four badges are shown, but only the three preset options are
                // faded. The custom colour editor is locked separately further down.
                if (!isPro) {
                    for (Object resId : kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.pro_badge_bg_transparent, R.id.pro_badge_bg_glass, R.id.pro_badge_bg_gradient, R.id.pro_badge_bg_custom})) {
                        View proBadge = sheetView.findViewById(((Number) resId).intValue());
                        if (proBadge != null) {
                            proBadge.setVisibility(View.VISIBLE);
                        }
                    }
                    Iterator optionIterator = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.option_bg_transparent, R.id.option_bg_glass, R.id.option_bg_gradient}).iterator();
                    while (optionIterator.hasNext()) {
                        View option = sheetView.findViewById(((Number) optionIterator.next()).intValue());
                        if (option != null) {
                            option.setAlpha(0.55f);
                        }
                    }
                }

                final com.google.android.material.bottomsheet.BottomSheetDialog bgDialog = dialog;

                View glassSection = sheetView.findViewById(R.id.glass_strength_section);
                SeekBar seekStrength = (SeekBar) sheetView.findViewById(R.id.seek_glass_strength);
                View strengthPreview = sheetView.findViewById(R.id.glass_strength_preview);
                TextView strengthValueText = (TextView) sheetView.findViewById(R.id.glass_strength_value);
                // The bar's progress is the glass level minus one, so level 3 sets progress 2.
                seekStrength.setProgress(WidgetTheme.getGlassLevel(ctx) - 1);
                // The level is read again for the preview and label rather than taken from the
                // bar. That way they show the stored level even if the bar clamped its progress.
                int currentGlassLevel = WidgetTheme.getGlassLevel(ctx);

                strengthPreview.setBackgroundResource(WidgetTheme.getGlassDrawable(currentGlassLevel));
                strengthValueText.setText(this$0.getString(R.string.glass_strength_value, currentGlassLevel));

                if (isPro) {
                    Context ctx2 = ctx;
                    SeekBar seekStrength2 = seekStrength;
                    View strengthPreview2 = strengthPreview;
                    TextView strengthValueText2 = strengthValueText;
                    // Only pro users get a change listener. It is given the preview and value
                    // label so it can keep them in step with the bar.
                    seekStrength.setOnSeekBarChangeListener(new GlassStrengthListener(strengthPreview2, strengthValueText2, this$0, ctx2, seekStrength2, view));

                } else {
                    // For non-pro users the bar is disabled and the whole section is faded. Taps
                    // on the section go to a SheetDismissClickListener with mode 1 instead.
                    seekStrength.setEnabled(false);
                    glassSection.setAlpha(0.55f);
                    final CustomizeFragment fragment = this$0;
                    glassSection.setOnClickListener(new SheetDismissClickListener(bgDialog, fragment, 1));
                }

                LinearLayout gradientSwatches = (LinearLayout) sheetView.findViewById(R.id.gradient_swatches);
                float swatchDensity = this$0.getResources().getDisplayMetrics().density;
                // Sizes are dp values times the display density, truncated to whole pixels. At
                // density 2.75, the 46 dp swatch becomes 126 px, the 6 dp gap 16 px, and the 3 dp
                // ring inset 8 px.
                final int swatchSizePx = (int) (46 * swatchDensity);
                final int swatchGapPx = (int) (6 * swatchDensity);
                final int check = (int) (3 * swatchDensity);
                final int currentAccent = WidgetTheme.getAccentColor(ctx);
                boolean isGradientActive = WidgetTheme.isGradientStyle(ctx);
                int activeGradientIndex = WidgetTheme.getGradientIndex(ctx);
                // A custom background, seen here as a non-null resolved colour, overrides the
                // gradient. While one is set, no swatch is marked active.
                boolean isCustomBackgroundActive = WidgetTheme.getCustomBackgroundColor(ctx) != null;
                int gradientLength = WidgetTheme.gradientBackgrounds.length;
                for (int currentIndex = 0; currentIndex < gradientLength; currentIndex++) {
                    // A swatch is active only when gradient style is on, no custom colour is set,
                    // and its index equals the stored gradient index. So at most one swatch in the
                    // row qualifies.
                    boolean isActiveSwatch = isGradientActive && !isCustomBackgroundActive && currentIndex == activeGradientIndex;
                    // -2 is LayoutParams.WRAP_CONTENT, for both width and height of each
                    // label-plus-swatch column.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                    LinearLayout swatchColumn = new LinearLayout(ctx);
                    swatchColumn.setOrientation(LinearLayout.VERTICAL);
                    swatchColumn.setGravity(Gravity.CENTER_HORIZONTAL);
                    lp.setMargins(swatchGapPx, 0, swatchGapPx, 0);
                    swatchColumn.setLayoutParams(lp);

                    TextView swatchLabel = new TextView(ctx);
                    swatchLabel.setText(WidgetTheme.getGradientName(currentIndex));
                    swatchLabel.setTextSize(10.0f);
                    swatchLabel.setSingleLine(true);
                    // Single line with no ellipsis, so a long gradient name is cut at the label
                    // edge rather than ending in dots.
                    swatchLabel.setEllipsize(null);
                    swatchLabel.setGravity(Gravity.CENTER);
                    swatchLabel.setPadding((int) (4 * swatchDensity), 0, (int) (4 * swatchDensity), (int) (5 * swatchDensity));
                    swatchLabel.setTextColor(isActiveSwatch ? currentAccent : ctx.getColor(R.color.text_secondary));
                    swatchLabel.setTypeface(swatchLabel.getTypeface(), isActiveSwatch ? Typeface.BOLD : Typeface.NORMAL);

                    View swatchImageView = new ImageView(ctx);
                    swatchImageView.setLayoutParams(new LinearLayout.LayoutParams(swatchSizePx, swatchSizePx));
                    GradientDrawable swatchDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, WidgetTheme.getPresetColors(currentIndex));
                    swatchDrawable.setShape(GradientDrawable.OVAL);
                    ((ImageView) swatchImageView).setImageDrawable(swatchDrawable);
                    if (isActiveSwatch) {
                        // The active swatch is padded by the ring inset. This shrinks the gradient
                        // circle inside the 2.5 dp accent-coloured stroke that is set as its
                        // background.
                        swatchImageView.setPadding(check, check, check, check);
                        GradientDrawable ringDrawable = new GradientDrawable();
                        ringDrawable.setShape(GradientDrawable.OVAL);
                        ringDrawable.setColor(Color.TRANSPARENT);
                        ringDrawable.setStroke((int) (2.5f * swatchDensity), currentAccent);
                        swatchImageView.setBackground(ringDrawable);
                    }

                    // Each swatch's listener carries its own index and the pro flag. Tapping the
                    // gradient option row itself uses a ConfirmClickListener with kind 2.
                    swatchImageView.setOnClickListener(new PresetClickListener(currentIndex, this$0, ctx, view, dialog, isPro));
                    swatchColumn.addView(swatchLabel);
                    swatchColumn.addView(swatchImageView);
                    gradientSwatches.addView(swatchColumn);
                }
                sheetView.findViewById(R.id.option_bg_gradient).setOnClickListener(new ConfirmClickListener(2, this$0, ctx, view, dialog, isPro));

                LinearLayout cornerRow = (LinearLayout) sheetView.findViewById(R.id.corner_chips);
                // Filled with (index, chip) pairs as the loop runs. Every chip's listener receives
                // this same list, so by the time any chip is tapped, the list holds all three
                // chips, including those added after it.
                final ArrayList<kotlin.Pair> cornerChips = new ArrayList<>();
                for (kotlin.Pair pair2 : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(0, this$0.getString(R.string.corner_default)), new kotlin.Pair(1, this$0.getString(R.string.corner_sharp)), new kotlin.Pair(2, this$0.getString(R.string.corner_round))})) {
                    int index = ((Number) pair2.getFirst()).intValue();
                    String s = (String) pair2.getSecond();
                    TextView chip = new TextView(ctx);
                    // Only the default corner style is free. Sharp and round get a lock symbol
                    // prefix for non-pro users, while their listeners still receive the pro flag.
                    if (index != 0 && !isPro) {
                        s = "🔒 " + s;
                    }
                    chip.setText(s);
                    chip.setTextSize(13.0f);
                    int p = (int) (16 * swatchDensity);
                    int padV = (int) (9 * swatchDensity);
                    chip.setPadding(p, padV, p, padV);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
                    lp2.setMarginEnd((int) (8 * swatchDensity));
                    chip.setLayoutParams(lp2);
                    chip.setOnClickListener(new PresetClickListener(index, isPro, dialog, this$0, ctx, cornerChips));
                    // corner_style defaults to 0, so with nothing saved the default chip is
                    // selected. The preference is read again for each chip.
                    boolean isSelected = index == ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("corner_style", 0);
                    chip.setBackgroundResource(isSelected ? R.drawable.deco_chip_selected : R.drawable.deco_chip);
                    int chipTextColor = isSelected ? -1 : ctx.getColor(R.color.text_secondary);
                    chip.setTextColor(chipTextColor);
                    cornerChips.add(new kotlin.Pair(Integer.valueOf(index), chip));
                    cornerRow.addView(chip);
                }


                ImageView preview = (ImageView) sheetView.findViewById(R.id.color_preview);
                EditText hexInput = (EditText) sheetView.findViewById(R.id.color_hex);
                SeekBar hueSeek = (SeekBar) sheetView.findViewById(R.id.seek_hue);
                SeekBar satSeek = (SeekBar) sheetView.findViewById(R.id.seek_sat);
                SeekBar valSeek = (SeekBar) sheetView.findViewById(R.id.seek_val);
                SeekBar alphaSeek = (SeekBar) sheetView.findViewById(R.id.seek_alpha);
                TextView opacityLabel = (TextView) sheetView.findViewById(R.id.color_opacity_value);
                View resetBtn = sheetView.findViewById(R.id.btn_color_reset);
                kotlin.jvm.internal.Ref.BooleanRef state = new kotlin.jvm.internal.Ref.BooleanRef();
                // The stored custom colour (an int, 0 for none): the Integer getCustomBackgroundColor is the resolved one.
                int prefCustom = WidgetTheme.getCustomBackgroundPref(ctx);
                // Picks the starting colour. A non-zero stored custom colour wins. Otherwise an
                // active gradient's colour is used, with its index clamped into the array: index 7
                // with 5 colours uses index 4, and -1 uses 0. Otherwise -15395560 is used.
                int baseColor = prefCustom == 0
                        ? (isGradientActive ? WidgetTheme.gradientColors[kotlin.ranges.RangesKt.coerceIn(activeGradientIndex, 0, WidgetTheme.gradientColors.length - 1)] : -15395560)
                        : prefCustom;
                // Sliders, preview and hex text are set before any listener is attached below, so
                // this initial sync does not trigger the editing listeners.
                CustomizeFragment.syncSlidersToColor(hueSeek, satSeek, valSeek, alphaSeek, opacityLabel, this$0, baseColor);
                // prefCustom == 0 marks the case where no custom colour is stored.
                // ResetColorClickListener passes true after it stores 0, which keeps both paths
                // consistent.
                CustomizeFragment.applyBgPreview(preview, this$0, baseColor, prefCustom == 0);
                CustomizeFragment.setHexTextOrDefault(state, hexInput, this$0, baseColor, prefCustom == 0);
                if (isPro) {
                    // A single listener instance serves all four bars. It is given every control
                    // of the editor and the shared state flag, whichever bar moves.
                    ColorSliderListener sl = new ColorSliderListener(this$0, ctx, hexInput, preview, alphaSeek, hueSeek, satSeek, valSeek, opacityLabel, state);
                    Iterator<SeekBar> sliderIterator = kotlin.collections.CollectionsKt.listOf(new SeekBar[]{hueSeek, satSeek, valSeek, alphaSeek}).iterator();
                    while (sliderIterator.hasNext()) {
                        sliderIterator.next().setOnSeekBarChangeListener(sl);
                    }
                    // The hex watcher and the reset button get the same state object as the slider
                    // listener, which links all three editors of the colour.
                    hexInput.addTextChangedListener(new HexColorWatcher2(state, hueSeek, satSeek, valSeek, alphaSeek, opacityLabel, this$0, preview, ctx));
                    resetBtn.setOnClickListener(new ResetColorClickListener(this$0, ctx, hexInput, preview, hueSeek, satSeek, valSeek, alphaSeek, opacityLabel, state));
                } else {
                    // For non-pro users, taps on the preview, hex field and reset button all go to
                    // one SheetDismissClickListener with mode 2. The four bars are only disabled
                    // and faded.
                    SheetDismissClickListener sl2 = new SheetDismissClickListener(dialog, this$0, 2);
                    Iterator<View> lockedIterator = kotlin.collections.CollectionsKt.listOf(new View[]{preview, hexInput, resetBtn}).iterator();
                    while (lockedIterator.hasNext()) {
                        View next = lockedIterator.next();
                        next.setAlpha(0.55f);
                        next.setOnClickListener(sl2);
                    }
                    hexInput.setEnabled(false);
                    Iterator<SeekBar> seekIterator = kotlin.collections.CollectionsKt.listOf(new SeekBar[]{hueSeek, satSeek, valSeek, alphaSeek}).iterator();
                    while (seekIterator.hasNext()) {
                        SeekBar next2 = seekIterator.next();
                        next2.setEnabled(false);
                        next2.setAlpha(0.55f);
                    }
                }
                dialog.show();
                break;
            }
            case 3: {
                CustomizeFragment this$0 = owner;
                View view = anchorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                Context ctx = this$0.requireContext();
                ThreadLocal threadState = WidgetTheme.currentWidgetId;
                kotlin.Pair pair = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_accent_color, false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) pair.getFirst();
                View sheetView = (View) pair.getSecond();

                SharedPreferences prefs = ctx.getSharedPreferences("pro_data", 0);
                final boolean isPro = prefs.getBoolean("is_pro", false);
                final float density = this$0.getResources().getDisplayMetrics().density;
                GridLayout grid = (GridLayout) sheetView.findViewById(R.id.accent_grid);
                int storedAccent = WidgetTheme.getCustomAccent(ctx);
                // Preset accent cells are 52 dp with an 8 dp gap, converted with the same density
                // as the saved-colours grid below so both grids line up.
                CustomizeFragment.populateAccentGrid(density, storedAccent, (int) (52 * density), (int) (8 * density), this$0, ctx, view, grid, dialog);
                View savedLabel = sheetView.findViewById(R.id.accent_saved_label);
                GridLayout savedGridView = (GridLayout) sheetView.findViewById(R.id.accent_saved_grid);
                // The saved-colours callback lives in an ObjectRef so it can be swapped after use.
                // It starts as IgnoreIntAction.INSTANCE when populateSavedColors first receives
                // the ref. For pro users its element is replaced with AccentMenuAction further
                // down, and code reading the ref later gets that action.
                kotlin.jvm.internal.Ref.ObjectRef populateSavedCallback = new kotlin.jvm.internal.Ref.ObjectRef();
                populateSavedCallback.element = IgnoreIntAction.INSTANCE;
                CustomizeFragment.populateSavedColors(ctx, savedGridView, savedLabel, this$0, view, dialog, populateSavedCallback, (int) (52 * density), (int) (8 * density), density);

                View customBadge = sheetView.findViewById(R.id.accent_custom_pro_badge);
                ImageView preview = (ImageView) sheetView.findViewById(R.id.accent_preview);
                EditText hexInput = (EditText) sheetView.findViewById(R.id.accent_hex);
                SeekBar hueSeek = (SeekBar) sheetView.findViewById(R.id.seek_accent_hue);
                SeekBar satSeek = (SeekBar) sheetView.findViewById(R.id.seek_accent_sat);
                SeekBar valSeek = (SeekBar) sheetView.findViewById(R.id.seek_accent_val);
                TextView saveBtn = (TextView) sheetView.findViewById(R.id.btn_accent_save);
                TextView applyBtn = (TextView) sheetView.findViewById(R.id.btn_accent_use);

                // This holder is the editor's working colour. The slider listener, hex watcher,
                // save and apply listeners all receive this same object.
                kotlin.jvm.internal.Ref.IntRef currentCustomColor = new kotlin.jvm.internal.Ref.IntRef();
                // A stored accent of 0 counts as none, so the editor starts from -16745729. Any
                // other stored value is used as is.
                Integer nullableStoredColor = storedAccent != 0 ? Integer.valueOf(storedAccent) : null;
                currentCustomColor.element = nullableStoredColor != null ? nullableStoredColor.intValue() : -16745729;

                // One flag object shared by the initial setters, the slider listener and the hex
                // watcher below.
                kotlin.jvm.internal.Ref.BooleanRef suppressLoop = new kotlin.jvm.internal.Ref.BooleanRef();
                kotlin.jvm.internal.Ref.ObjectRef savedColorRef = new kotlin.jvm.internal.Ref.ObjectRef();

                // Initial slider, hex and preview values are written before any listener is
                // attached, so they do not fire those listeners.
                CustomizeFragment.setSlidersFromColor(suppressLoop, hueSeek, satSeek, valSeek, currentCustomColor.element);
                CustomizeFragment.setHexText(suppressLoop, hexInput, currentCustomColor.element);
                CustomizeFragment.tintCircle(preview, density, currentCustomColor.element);
                HsvSeekBarListener sl2 = new HsvSeekBarListener(suppressLoop, currentCustomColor, hueSeek, satSeek, valSeek, preview, density, hexInput);
                for (SeekBar next : (List<SeekBar>) kotlin.collections.CollectionsKt.listOf(new SeekBar[]{hueSeek, satSeek, valSeek})) {
                    next.setOnSeekBarChangeListener(sl2);
                }
                hexInput.addTextChangedListener(new HexColorWatcher(suppressLoop, currentCustomColor, preview, density, hueSeek, satSeek, valSeek));

                // Pro users get working save and apply buttons. Both listeners receive
                // currentCustomColor, and save also receives the saved-grid views and the callback
                // ref.
                if (isPro) {
                    customBadge.setVisibility(View.GONE);
                    ((View) saveBtn).setOnClickListener(new AccentResetClickListener(savedColorRef, ctx, currentCustomColor, saveBtn, this$0, savedGridView, savedLabel, view, dialog, populateSavedCallback, (int) (52 * density), (int) (8 * density), density));
                    applyBtn.setOnClickListener(new WidgetResetClickListener(currentCustomColor, ctx, this$0, view, dialog));
                    // Set last so the action can be given every control built above, including the
                    // callback ref that holds it.
                    populateSavedCallback.element = new AccentMenuAction(ctx, this$0, currentCustomColor, savedColorRef, saveBtn, suppressLoop, hueSeek, satSeek, valSeek, hexInput, preview, density, savedGridView, savedLabel, view, dialog, populateSavedCallback, (int) (52 * density), (int) (8 * density));
                } else {
                    // For non-pro users, the editor fades to 0.4 alpha, lower than the 0.55 used
                    // in the background sheet. The sliders and hex field are disabled, and both
                    // buttons go to a SheetDismissClickListener with mode 0.
                    customBadge.setVisibility(View.VISIBLE);
                    // Fails at once with a Kotlin null-check error if either button id is missing
                    // from the layout, before they are used in the list below.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(saveBtn);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(applyBtn);
                    Iterator<View> fadeIterator = kotlin.collections.CollectionsKt.listOf(new View[]{preview, hexInput, hueSeek, satSeek, valSeek, saveBtn, applyBtn}).iterator();
                    while (fadeIterator.hasNext()) {
                        fadeIterator.next().setAlpha(0.4f);
                    }
                    hueSeek.setEnabled(false);
                    satSeek.setEnabled(false);
                    valSeek.setEnabled(false);
                    hexInput.setEnabled(false);
                    SheetDismissClickListener dismissListener = new SheetDismissClickListener(dialog, this$0, 0);
                    saveBtn.setOnClickListener(dismissListener);
                    applyBtn.setOnClickListener(dismissListener);
                }
                dialog.show();
                break;
            }
            default:
                CustomizeFragment this$0 = owner;
                View view = anchorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                Context ctx = this$0.requireContext();
                kotlin.Pair pair = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_widget_font, false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) pair.getFirst();
                View sheetView = (View) pair.getSecond();
                ThreadLocal threadState = WidgetTheme.currentWidgetId;
                int accent = WidgetTheme.getAccentColor(ctx);
                int fontIndex = WidgetHelper.getWidgetFontIndex(ctx);
                // Font indexes 1 to 6 each highlight one named font title. Any other value,
                // including 0, highlights the system title.
                TextView selectedTitle = (TextView) sheetView.findViewById(fontIndex != 1 ? fontIndex != 2 ? fontIndex != 3 ? fontIndex != 4 ? fontIndex != 5 ? fontIndex != 6 ? R.id.title_font_system : R.id.title_font_bricolage : R.id.title_font_sora : R.id.title_font_manrope : R.id.title_font_inter : R.id.title_font_montserrat : R.id.title_font_gilroy);
                if (selectedTitle != null) {
                    selectedTitle.setTextColor(accent);
                }

                // Each font option passes its own code as the first argument: 11 for system and 0
                // to 5 for the named fonts. Every option passes false as the last argument.
                sheetView.findViewById(R.id.option_font_system).setOnClickListener(new WidgetFontClickListener(11, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_gilroy).setOnClickListener(new WidgetFontClickListener(0, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_montserrat).setOnClickListener(new WidgetFontClickListener(1, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_inter).setOnClickListener(new WidgetFontClickListener(2, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_manrope).setOnClickListener(new WidgetFontClickListener(3, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_bricolage).setOnClickListener(new WidgetFontClickListener(4, this$0, ctx, view, dialog, false));
                sheetView.findViewById(R.id.option_font_sora).setOnClickListener(new WidgetFontClickListener(5, this$0, ctx, view, dialog, false));
                dialog.show();
        }

    }
}
