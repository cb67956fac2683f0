package app.widget.ui;

import app.widget3.WidgetTheme;

import app.widget2.WidgetHelper;
import app.navigation.GlassNavItem;
import app.navigation.AppTheme;
import app.studio.compose.StudioLambda;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content of {@link MainActivity}.
 *
 * <p>{@code mode} 0 builds the four tab items and renders either the selectable list or the
 * scaffold; any other mode wraps mode 0 in {@link AppTheme}.
 */
public final class MainTabsContent extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the tabs directly, and every other value, not only
     * 1, takes the themed wrapper.
     */
    public final int mode;

    public MainTabsContent(MainActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * p1 must be a androidx.compose.runtime.Composer and p2 a Number, or the casts throw ClassCastException. The method always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // The body is skipped only when p2 masked with 11 equals exactly 2 and
                // composer.getSkipping() also returns true. Otherwise the four items are rebuilt on every
                // call.
                if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each outlined icon is built once and cached.
                    ImageVector editFilled = androidx.compose.material.icons.filled.EditKt.getEdit(Icons.Filled.INSTANCE);
                    ImageVector editOutlined = androidx.compose.material.icons.outlined.EditKt.getEdit(Icons.Outlined.INSTANCE);
                    // The label is resolved through getString on each run, so it follows the
                    // activity's current resources.
                    GlassNavItem studio = new GlassNavItem(editFilled, editOutlined, activity.getString(R.string.tab_studio));

                    ImageVector widgetsFilled = androidx.compose.material.icons.filled.WidgetsKt.getWidgets(Icons.Filled.INSTANCE);
                    ImageVector widgetsOutlined = androidx.compose.material.icons.outlined.WidgetsKt.getWidgets(Icons.Outlined.INSTANCE);
                    GlassNavItem widgets = new GlassNavItem(widgetsFilled, widgetsOutlined, activity.getString(R.string.tab_widgets));

                    ImageVector wallpapersFilled = androidx.compose.material.icons.filled.WallpaperKt.getWallpaper(Icons.Filled.INSTANCE);
                    ImageVector wallpapersOutlined = androidx.compose.material.icons.outlined.WallpaperKt.getWallpaper(Icons.Outlined.INSTANCE);
                    GlassNavItem wallpapers = new GlassNavItem(wallpapersFilled, wallpapersOutlined, activity.getString(R.string.tab_wallpapers));

                    ImageVector tuneFilled = androidx.compose.material.icons.filled.TuneKt.getTune(Icons.Filled.INSTANCE);
                    ImageVector tuneOutlined = androidx.compose.material.icons.outlined.TuneKt.getTune(Icons.Outlined.INSTANCE);
                    // The array order is studio, widgets, wallpapers, settings. selectedTab is
                    // passed alongside this list, so keep its values in step with this order.
                    List navItems = kotlin.collections.CollectionsKt.listOf(new GlassNavItem[]{studio, widgets, wallpapers, new GlassNavItem(tuneFilled, tuneOutlined, activity.getString(R.string.tab_settings))});

                    // isLoading and selectedTab are read through getValue on each run. The list
                    // branch is taken while isLoading is true, and the two branches call
                    // composer.startReplaceGroup with different keys.
                    if (((Boolean) activity.isLoading.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1329730495);
                        WidgetHelper.renderSelectableList(navItems, ((Number) activity.selectedTab.getValue()).intValue(), new MainActivityIntCallback(activity, 0), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1329607921);
                        // The scaffold content is a StudioLambda in mode 2 holding the same
                        // navItems list built above.
                        BoxWithConstraintsKt.BoxWithConstraints(null, null, false, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-543894832, true, new StudioLambda(navItems, 2, activity), composer, 54), composer, 3072, 7);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Any mode other than 0 lands here, so an unexpected mode still renders the themed
            // tabs instead of failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The brand color resource is read from the activity on each run and converted
                    // through p0.L_2.c before use.
                    long primaryInt = androidx.compose.ui.graphics.ColorKt.Color(activity.getColor(R.color.brand));
                    ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
                    // The inner content is a fresh MainTabsContent in mode 0, so this branch never
                    // nests itself.
                    AppTheme.ThemeContent(primaryInt, WidgetTheme.isDarkTheme(activity), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1584679798, true, new MainTabsContent(activity, 0), composer, 54), composer, 3072);
                }
                return unit;
            }
        }
    }

    public final MainActivity activity;
}
