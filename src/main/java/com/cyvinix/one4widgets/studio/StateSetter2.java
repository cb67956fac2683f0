package com.cyvinix.one4widgets.studio;

public final class StateSetter2 extends v8.l_2 implements u8.a_2 {

    // Selects which state update this instance performs.
    public final int type;

    public final W.V_2 state;

    public StateSetter2(int i2, W.V_2 mutableState) {
        super(0);
        this.type = i2;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        Object objTrue;
        switch (this.type) {
            case 0:
                this.state.setValue(null);
                return h8.z_2.a;
            case 1:
                this.state.setValue(null);
                return h8.z_2.a;
            case 2:
                this.state.setValue(null);
                return h8.z_2.a;
            case 3:
                // Types 3, 4 and 12–14 set the flag through helpers instead of writing the state
                // directly.
                StudioGridContent.setFlag(this.state, true);
                return h8.z_2.a;
            case 4:
                StudioGridContent.setFlag(this.state, false);
                return h8.z_2.a;
            case 5:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            case 6:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 8:
                this.state.setValue(null);
                return h8.z_2.a;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 11:
                // Type 11 clears a text state to the empty string, not null.
                this.state.setValue("");
                return h8.z_2.a;
            case 12:
                StudioLazyListBuilder.setFlag(this.state, true);
                return h8.z_2.a;
            case 13:
                StudioLazyListBuilder.setFlag(this.state, false);
                return h8.z_2.a;
            case 14:
                StudioLazyListBuilder.setFlag(this.state, false);
                return h8.z_2.a;
            case 15:
                this.state.setValue(null);
                return h8.z_2.a;
            case 16:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 19:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 22:
                W.V_2 mutableState = this.state;
                // Types 22, 26 and 27 flip the value, so the state must already hold a non-null
                // Boolean or the cast fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return h8.z_2.a;
            case 23:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
            case 26:
                W.V_2 mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return h8.z_2.a;
            case 27:
                W.V_2 mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return h8.z_2.a;
            case 28:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return h8.z_2.a;
            // Any type outside 0–28 sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return h8.z_2.a;
        }
    }
}
