package labels;

/**
 * A chip's label: the text of a string resource (the block strip's chips build kind 2). Written
 * from its call site.
 */
public final class ResourceLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int labelRes;
    public final int kind;

    public ResourceLabel(int labelRes, int kind) {
        super(2);
        this.labelRes = labelRes;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.cyvinix.one4widgets.studio.StudioUiGlue.plainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.labelRes, composer, 0), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
