package T;

import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * A text button's label: the captured text, in the button's own text style and colour (kind 1
 * StudioControls.actionButton, 2 a formula recipe in StudioPanelContent, 3 ContentAnchorLambda's
 * dismiss button).
 */
public final class TextButtonLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Object text;
    public final int kind;

    public TextButtonLabel(Object text, int kind) {
        super(3);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioUiGlue.plainText((String) this.text, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
