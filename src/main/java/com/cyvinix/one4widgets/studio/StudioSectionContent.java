package com.cyvinix.one4widgets.studio;

import java.util.List;

/**
 * Draws EffectsSection with the captured title, items, content and click callback.
 */
public final class StudioSectionContent extends v8.Lambda implements u8.Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final v8.Lambda content;
    public final u8.c_2 onClick;
    public final int flags;

    /**
     * Both branches store the same fields, so kind matters only as stored. The unused int is
     * ignored.
     */
    public StudioSectionContent(String title, List items, u8.c_2 content, u8.c_2 onClick, int unused, int flags, int kind) {
        super(2);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.title = title;
                this.items = items;
                // content must be a v8.Lambda, since it is cast when stored.
                this.content = (v8.Lambda) content;
                this.onClick = onClick;
                this.flags = flags;
                break;
            default:
                this.title = title;
                this.items = items;
                this.content = (v8.Lambda) content;
                this.onClick = onClick;
                this.flags = flags;
                break;
        }
    }

    @Override // u8.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both kinds call EffectsSection identically, passing the fixed value 65 through W.d_2.a0
        // and flags separately. The incoming change flags are dropped.
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int changed = W.d_2.a0(65);
                v8.Lambda content = this.content;
                List items = this.items;
                int flags = this.flags;
                StudioEditorHelpers.EffectsSection(this.title, items, (u8.c_2) content, this.onClick, composer, changed, flags);
                return h8.Unit.INSTANCE;
            }
            default: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int changed = W.d_2.a0(65);
                v8.Lambda content = this.content;
                List items = this.items;
                int flags = this.flags;
                StudioEditorHelpers.EffectsSection(this.title, items, (u8.c_2) content, this.onClick, composer, changed, flags);
                return h8.Unit.INSTANCE;
            }
        }
    }
}
