package B;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Merged one-argument callbacks (R8 lambda group), chosen by kind. Only the kinds the built app
 * constructs are here:
 * kind 10: BatchAppearanceActivity's card colour picker (ActionClickListener2 kind 1): the picked
 * colour goes into the holder that apply writes out ("bgc_&lt;id&gt;"), and the chip's label shows it.
 * kind 19: StudioEditorActivity.createPickerPair's picker: the document picker (second) for the
 * mime types, or the content picker (third) for the first of them where no document picker is.
 * The constructor without a kind is StudioControls.numberField's update: the field keeps the typed
 * text, and a number (comma or point) within the range goes to onChange.
 */
public final class PickedValueCallbacks extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PickedValueCallbacks(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public PickedValueCallbacks(Object onChange, Object text, Object range) {
        this(-1, onChange, text, range);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case -1: {
                String typed = (String) arg;
                ((androidx.compose.runtime.MutableState) this.second).setValue(typed);
                Float number = kotlin.text.StringsKt.toFloatOrNull(kotlin.text.StringsKt.replace(typed, ',', '.', false));
                if (number != null && ((kotlin.ranges.ClosedFloatingPointRange) this.third).contains(number)) {
                    ((Function1) this.first).invoke(number);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Ref.IntRef color = (Ref.IntRef) this.first;
                TextView chip = (TextView) this.second;
                color.element = ((Number) arg).intValue();
                chip.setTextColor(color.element);
                return Unit.INSTANCE;
            }
            case 19: {
                String[] types = (String[]) arg;
                try {
                    ((androidx.activity.result.ActivityResultLauncher) this.second).launch(types);
                } catch (android.content.ActivityNotFoundException missing) {
                    ((androidx.activity.result.ActivityResultLauncher) this.third).launch(types[0]);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PickedValueCallbacks: unknown kind " + this.kind);
        }
    }
}
