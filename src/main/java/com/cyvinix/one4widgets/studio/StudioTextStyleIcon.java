/*
 * Draws one text-style indicator. $kind picks both the rounded Material icon and the StudioStyle
 * flag handed to StatusIcon: 0 for justify, 1 for italic, 2 for underline and any other value for
 * strikethrough. All four branches share the same skip check and return Unit, so the kinds differ
 * only in icon and flag.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioTextStyleIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final StudioStyle $style;

    public StudioTextStyleIcon(StudioStyle style, int i) {
        super(2);
        this.$kind = i;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StudioStyle style = this.$style;
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // With changed flags of 2, (2 & 11) ^ 2 is 0, and a skipping composer jumps to the
                // group end; other low bits, such as 3, always redraw.
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // The library's rounded icon for each style
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.rounded.FormatAlignJustifyKt.getFormatAlignJustify(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    // The flag is read from the captured StudioStyle each time this runs, and 0 is
                    // passed as the changed mask.
                    StudioSections.StatusIcon(icon, style.getJustifyText(), composer, 0);
                    break;
                } else {
                    // skipToGroupEnd keeps the composer's groups aligned when the icon is not
                    // redrawn.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon2 = androidx.compose.material.icons.rounded.FormatItalicKt.getFormatItalic(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    StudioSections.StatusIcon(icon2, style.getItalic(), composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer3.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon3 = androidx.compose.material.icons.rounded.FormatUnderlinedKt.getFormatUnderlined(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    StudioSections.StatusIcon(icon3, style.getUnderline(), composer3, 0);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // The default branch catches every kind other than 0 to 2, so 3 and -1 alike draw
            // strikethrough.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer4.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon4 = androidx.compose.material.icons.rounded.FormatStrikethroughKt.getFormatStrikethrough(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    StudioSections.StatusIcon(icon4, style.getStrikethrough(), composer4, 0);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned after every branch, whether it drew or skipped.
        return kotlin.Unit.INSTANCE;
    }
}
