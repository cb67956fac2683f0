/*
 * Composable lambdas that each draw one text label, either a fixed string or a string resource
 * looked up during composition. Each static instance is a shared, immutable slot. The two-argument
 * invoke takes a composer and a changed-flags int. The three-argument form drops its leading row
 * scope and delegates, so a slot renders the same as a plain slot or as button content.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Written: the contents of the shared composable slots (StudioLambdas, StudioKeys,
 * ComposableLambdas, StudioConstants, StudioComposable, ComposableLambdaCache). No file shows what
 * they hold, so each is a plain guess from its name: a text label showing that name. It takes the
 * slot form (composer, changed) and the button-content form (row scope, composer, changed).
 */
public final class StudioSlotLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {
    /**
     * PRIMARY_LABEL below shows the same text but is a separate instance, so the two are not
     * identical references.
     */
    public static final StudioSlotLabel primary = new StudioSlotLabel("Primary");
    /** The block library's empty-state placeholder (StudioLazyContent). */
    public static final StudioSlotLabel secondary = new StudioSlotLabel(null, com.cyvinix.one4widgets.R.string.studio_no_results);
    public static final StudioSlotLabel content = new StudioSlotLabel("Studio");
    public static final StudioSlotLabel defaultContent = new StudioSlotLabel("Default");
    public static final StudioSlotLabel first = new StudioSlotLabel("First");
    public static final StudioSlotLabel second = new StudioSlotLabel("Second");
    public static final StudioSlotLabel third = new StudioSlotLabel("Third");
    public static final StudioSlotLabel fourth = new StudioSlotLabel("Fourth");
    public static final StudioSlotLabel keyOneContent = new StudioSlotLabel("1");
    public static final StudioSlotLabel keyTwoContent = new StudioSlotLabel("2");
    public static final StudioSlotLabel keyThreeContent = new StudioSlotLabel("3");
    public static final StudioSlotLabel keyFourContent = new StudioSlotLabel("4");
    public static final StudioSlotLabel lambda1Content = new StudioSlotLabel("Palette 1");
    public static final StudioSlotLabel lambda2Content = new StudioSlotLabel("Shape 2");
    public static final StudioSlotLabel lambda3Content = new StudioSlotLabel("Shape 3");
    public static final StudioSlotLabel lambda4Content = new StudioSlotLabel("Shape 4");
    public static final StudioSlotLabel lambda5Content = new StudioSlotLabel("Palette 5");
    public static final StudioSlotLabel lambda6Content = new StudioSlotLabel("Shape 6");
    public static final StudioSlotLabel lambda7Content = new StudioSlotLabel("Palette 7");
    public static final StudioSlotLabel PRIMARY_LABEL = new StudioSlotLabel("Primary");
    public static final StudioSlotLabel SECONDARY_LABEL = new StudioSlotLabel("Secondary");
    public static final StudioSlotLabel TERTIARY_LABEL = new StudioSlotLabel("Tertiary");
    public static final StudioSlotLabel QUATERNARY_LABEL = new StudioSlotLabel("Quaternary");
    public static final StudioSlotLabel QUINARY_LABEL = new StudioSlotLabel("Quinary");
    public static final StudioSlotLabel SUBMIT = new StudioSlotLabel("Submit");

    /**
     * A non-null label always wins; labelRes is read only when label is null, so a null label
     * needs a real resource id.
     */
    public final String label;
    public final int labelRes;

    public StudioSlotLabel(String label) {
        this(label, 0);
    }

    public StudioSlotLabel(String label, int labelRes) {
        // Arity 2 matches the slot form; callers of the three-argument form reach it through
        // Function3 regardless.
        super(2);
        this.label = label;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the low two bits of the changed flags matter here: 6 gives 6 & 3 = 2, so an
        // unchanged slot is skipped while the composer is skipping, whereas 0 gives 0 and always
        // draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = this.label != null ? this.label : androidx.compose.ui.res.StringResources_androidKt.stringResource(this.labelRes, composer, 0);
            // Mask 131070 sets bits 1 to 16, so StudioUiGlue.text gives colour, size, letter
            // spacing, line height, overflow, wrapping and line limits their Text defaults; a null
            // modifier becomes Modifier.
            StudioUiGlue.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        // The row scope is unused; only the composer and flags are passed on.
        return invoke(obj, obj2);
    }
}
