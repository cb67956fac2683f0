/*
 * Supplies Compose content for two buttons. Variant 0 passes StudioSingletons.toggleStyle to the
 * button, and any other variant passes the close icon. Both buttons get a StudioStyleUpdater2
 * click handler built from the same view model, document, node and two mutable states; only the
 * handler's variant, 1 or 2, differs. Each button is enabled only while the replacement state's
 * text still has characters after trimming.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioNodeComposable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final StudioEditorViewModel $owner;
    public final WidgetDocument $this_StudioNodeSheet;
    public final StudioNode $node;
    /**
     * Holds the replacement text; invoke casts its value to String before trimming, so it must
     * hold a String.
     */
    public final androidx.compose.runtime.MutableState $replacement$delegate;
    /**
     * Not read here; it is only passed through to StudioStyleUpdater2.
     */
    public final androidx.compose.runtime.MutableState $style$delegate;

    public StudioNodeComposable(StudioEditorViewModel owner, WidgetDocument widgetDocument, StudioNode studioNode, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int variant) {
        super(2);
        this.variant = variant;
        this.$owner = owner;
        this.$this_StudioNodeSheet = widgetDocument;
        this.$node = studioNode;
        this.$replacement$delegate = mutableState;
        this.$style$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                if ((((Number) second).intValue() & 11) != 2 || !composer.getSkipping()) {
                    WidgetDocument widgetDocument = this.$this_StudioNodeSheet;
                    StudioNode studioNode = this.$node;
                    androidx.compose.runtime.MutableState mutableState = this.$style$delegate;
                    StudioEditorViewModel owner = this.$owner;
                    androidx.compose.runtime.MutableState mutableState2 = this.$replacement$delegate;
                    // Enabled only while the replacement text is not blank
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioStyleUpdater2(owner, widgetDocument, studioNode, mutableState2, mutableState, 1), null,
                            kotlin.text.StringsKt.trim((String) mutableState2.getValue()).toString().length() > 0,
                            StudioSingletons.toggleStyle, 506, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) first;
                // Uses the same skip check and enable rule as variant 0; only the handler variant
                // and the icon differ.
                if ((((Number) second).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    WidgetDocument widgetDocument2 = this.$this_StudioNodeSheet;
                    StudioNode studioNode2 = this.$node;
                    androidx.compose.runtime.MutableState mutableState3 = this.$style$delegate;
                    StudioEditorViewModel owner2 = this.$owner;
                    androidx.compose.runtime.MutableState mutableState4 = this.$replacement$delegate;
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioStyleUpdater2(owner2, widgetDocument2, studioNode2, mutableState4, mutableState3, 2), null,
                            kotlin.text.StringsKt.trim((String) mutableState4.getValue()).toString().length() > 0,
                            StudioIcons.close, 506, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
