package I;

/**
 * Written (a plain guess, as ItemLambda): the label of entry [index] of the block library menu's
 * [count] page entries, "Page n of count".
 */
public final class m_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int count;

    public m_2(int index, int count) {
        super(2);
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.cyvinix.one4widgets.studio.StudioUiGlue.text("Page " + (this.index + 1) + " of " + this.count, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
