/*
 * Two-argument composable body that draws a bordered icon from a captured vector and border flag.
 * The kind 0 branch and the default branch behave the same. Each skips when the changed flags show
 * no change and the composer allows skipping, and otherwise calls BorderedIcon.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StudioContentLambda4
        extends Lambda
        implements Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector content;
    public final boolean showBorder;

    /**
     * The parameters view, z and s are stored as content, showBorder and kind.
     */
    public StudioContentLambda4(androidx.compose.ui.graphics.vector.ImageVector view, boolean z, int s) {
        super(2);
        this.kind = s;
        this.content = view;
        this.showBorder = z;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // K() runs instead of the icon only when i & 11 equals 2 and composer.getSkipping() is true.
                // For example, 6 & 11 = 2, while 3 & 11 = 3 always draws.
                if ((((Number) i).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passing 0 as the changed flags tells BorderedIcon that nothing is known
                    // about its inputs, so it checks them itself.
                    StudioIcons.BorderedIcon(this.content, this.showBorder, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) i).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioIcons.BorderedIcon(this.content, this.showBorder, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
