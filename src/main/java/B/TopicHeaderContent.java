package B;

import com.cyvinix.one4widgets.studio.StudioUiGlue;
import com.cyvinix.one4widgets.studio.StudioDesignFilters;

/**
 * Kind 8: the templates tab's topic header (StudioGridContent, a full-line grid item keyed
 * "topic/" and the topic's name): the topic's name in title case, as the design filter's chips
 * show it ("CALENDAR" shows "Calendar"), in semibold text.
 */
public final class TopicHeaderContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final StudioDesignFilters.Content content;

    public TopicHeaderContent(int kind, StudioDesignFilters.Content content) {
        super(3);
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String name = this.content.name();
            StudioUiGlue.text(name.charAt(0) + name.substring(1).toLowerCase(java.util.Locale.ROOT), null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
