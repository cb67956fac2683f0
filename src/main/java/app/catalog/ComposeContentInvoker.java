/*
 * Packs the arguments of one of four composable calls into a two-argument function, so the call
 * can be made later with a composer and an int. Each constructor fixes kind and spreads its
 * arguments over the shared Object and int fields. invoke switches on kind, casts the fields back
 * and forwards them to a filter panel, an artwork section, a filter button or a Popup. A field
 * name does not mean the same argument in every kind, so a constructor and its invoke case must be
 * changed together.
 */
package app.catalog;

import com.cyvinix.one4widgets.studio.ArtworkSection;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioNode;

import java.util.List;

public final class ComposeContentInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0 filter panel, 1 artwork section, 2 filter button, anything
     * else Popup. Only the constructors set it, each to a fixed value.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object action;
    public final Object section;
    /**
     * For kinds 0 and 2 this is a plain int argument passed through unchanged. For kinds 1 and 3
     * it is the base for the changed flags given to the callee.
     */
    public final int changed;
    /**
     * For kinds 0 and 2 this is the base for the changed flags. For kinds 1 and 3 it is a separate
     * trailing int handed to the callee as is.
     */
    public final int flags;

    /**
     * Kind 0 puts the Function0 callback in section and the Function1 in action, and case 0 reads
     * them back from those slots.
     */
    public ComposeContentInvoker(List list, String str, kotlin.jvm.functions.Function1 function1, int value, kotlin.jvm.functions.Function0 callback, int flags) {
        super(2);
        this.kind = 0;
        this.target = list;
        this.extra = str;
        this.action = function1;
        this.changed = value;
        this.section = callback;
        this.flags = flags;
    }

    public ComposeContentInvoker(StudioNode node, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function1 action, ArtworkSection section, int changed, int flags) {
        super(2);
        this.kind = 1;
        this.target = node;
        this.extra = extra;
        this.action = action;
        this.section = section;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 3 stores onDismiss in section and properties in extra, which is the order invoke reads
     * them back for Popup.
     */
    public ComposeContentInvoker(androidx.compose.ui.window.PopupPositionProvider positionProvider, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.window.PopupProperties properties, androidx.compose.runtime.internal.ComposableLambda content, int changed, int flags) {
        super(2);
        this.kind = 3;
        this.target = positionProvider;
        this.section = onDismiss;
        this.extra = properties;
        this.action = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 2 puts the Modifier in target and the ImageVector in action, so case 2 must cast those
     * two slots to exactly these types.
     */
    public ComposeContentInvoker(String label, int value, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector decoration, int flags) {
        super(2);
        this.kind = 2;
        this.extra = label;
        this.changed = value;
        this.section = onClick;
        this.target = modifier;
        this.action = decoration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is ORed into the stored flags before updateChangedFlags adjusts them for
                // the callee; for example, stored flags 6 become 7 first.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int value = this.changed;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                WidgetBrowserComponents.showFilterPanel((List) this.target, (String) this.extra, (kotlin.jvm.functions.Function1) this.action, value, callback, composer, updatedFlags);
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 1 and 3 take the flags from changed and pass flags as a separate last
                // argument, the reverse of kinds 0 and 2.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StudioEditorHelpers.buildArtworkSection((StudioNode) this.target, (kotlin.jvm.functions.Function1) this.extra, (kotlin.jvm.functions.Function1) this.action, (ArtworkSection) this.section, composer, updatedFlags, this.flags);
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                FilterButton.filterButton((String) this.extra, this.changed, callback, (androidx.compose.ui.Modifier) this.target, (androidx.compose.ui.graphics.vector.ImageVector) this.action, composer, updatedFlags);
                return unit;
            }
            // Only the kind 3 constructor reaches this branch, since the other constructors fix
            // kind at 0, 1 or 2.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.action;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                androidx.compose.ui.window.AndroidPopup_androidKt.Popup((androidx.compose.ui.window.PopupPositionProvider) this.target, callback, (androidx.compose.ui.window.PopupProperties) this.extra, (kotlin.jvm.functions.Function2) content, composer, updatedFlags, this.flags);
                return unit;
            }
        }
    }
}
