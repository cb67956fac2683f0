package I;

import com.cyvinix.one4widgets.studio.StudioPanels;

/**
 * Row and item contents of the studio screens (a lambda group the shrinker merged; kind tells which
 * call site built it). Kind 7: the packs section's pack chooser (PackListItem; captures the packs'
 * state and the selected collection id's state), StudioPanels.packChips.
 */
public final class PackChooserContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Object first;
    public final int kind;
    public final Object second;

    public PackChooserContent(Object first, int kind, Object second) {
        super(3);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if (this.kind != 7) {
            throw new IllegalStateException("I.PackChooserContent kind " + this.kind + " is not written");
        }
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioPanels.packChips((java.util.List) ((androidx.compose.runtime.MutableState) this.first).getValue(), (androidx.compose.runtime.MutableState) this.second, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
