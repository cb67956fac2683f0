package labels;

/**
 * A chip's label: the text of a string resource (the block strip's chips build kind 2, the studio
 * strip's tabs kind 8), or for kind 12 (the text weight chips) the number labelRes itself; kind 5
 * (the editor menu's five entries, whose ItemLambda opens editor page labelRes) reads "Page n", a
 * plain guess. Written from its call sites.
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
            String text = this.kind == 12 ? String.valueOf(this.labelRes) : this.kind == 5 ? "Page " + (this.labelRes + 1) : androidx.compose.ui.res.StringResources_androidKt.stringResource(this.labelRes, composer, 0);
            com.cyvinix.one4widgets.studio.StudioUiGlue.plainText(text, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
