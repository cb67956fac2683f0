package app.navigation;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Body that AppTheme.ThemeContent provides its palette around: the Material theme with the scheme,
 * shapes and typography it built, wrapping the content.
 */
public final class MaterialThemeContent extends Lambda implements Function2 {
    public final ColorScheme colorScheme;
    public final Shapes shapes;
    public final Typography typography;
    public final Function2 content;

    public MaterialThemeContent(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content) {
        super(2);
        this.colorScheme = colorScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
