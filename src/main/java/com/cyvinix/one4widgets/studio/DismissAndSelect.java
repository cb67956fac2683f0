package com.cyvinix.one4widgets.studio;

/**
 * All three caseId values run the same steps.
 */
public final class DismissAndSelect extends v8.l_2 implements u8.a_2 {
    public final int caseId;
    public final StudioMenuItem item;
    public final W.V_2 selected;
    public final W.V_2 flag;

    public DismissAndSelect(StudioMenuItem menuItem, W.V_2 mutableState, W.V_2 mutableState2, int i) {
        super(0);
        this.caseId = i;
        this.item = menuItem;
        this.flag = mutableState;
        this.selected = mutableState2;
    }

    @Override
    public final Object a() {
        switch (this.caseId) {
            case 0:
                // The menu flag is set to false before item is stored as selected. caseId only
                // tells instances apart.
                StudioMenus.setExpanded(this.flag, false);
                this.selected.setValue(this.item);
                break;
            case 1:
                StudioMenus.setExpanded(this.flag, false);
                this.selected.setValue(this.item);
                break;
            default:
                StudioMenus.setExpanded(this.flag, false);
                this.selected.setValue(this.item);
                break;
        }
        return h8.z_2.a;
    }
}
