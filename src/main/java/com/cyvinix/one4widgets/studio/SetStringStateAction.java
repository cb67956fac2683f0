package com.cyvinix.one4widgets.studio;

/**
 * All variants store the same value into the state. The variant only selects between identical
 * branches.
 */
public final class SetStringStateAction extends v8.l_2 implements u8.a_2 {

    public final int variant;
    public final String value;
    public final W.V_2 state;

    public SetStringStateAction(String value, W.V_2 state, int variant) {
        super(0);
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.state.setValue(this.value);
                return h8.z_2.a;
            case 1:
                this.state.setValue(this.value);
                return h8.z_2.a;
            default:
                this.state.setValue(this.value);
                return h8.z_2.a;
        }
    }
}
