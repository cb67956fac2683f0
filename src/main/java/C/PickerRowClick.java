package C;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Row clicks of the studio pickers (a lambda group the shrinker merged; {@link #kind} tells which
 * call site built it), SettingRowContent's:
 * kind 20 (a choice list's row; captures onSelect, the row's key, the list's open state) hands the
 * key to onSelect and closes the list;
 * kind 22 (the creation dialog's block card; captures the block id, the chosen block's state, the
 * dialog's step) chooses the block and goes on to the size, style and name step.
 */
public final class PickerRowClick extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PickerRowClick(int kind, Object first, Object second, Object third) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                ((Function1) first).invoke(second);
                ((MutableState) third).setValue(Boolean.FALSE);
                break;
            case 22:
                ((MutableState) second).setValue(first);
                ((MutableState) third).setValue(1);
                break;
            default:
                throw new IllegalStateException("C.PickerRowClick kind " + kind + " is not written");
        }
        return Unit.INSTANCE;
    }
}
