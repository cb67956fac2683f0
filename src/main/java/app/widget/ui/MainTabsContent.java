package app.widget.ui;

import app.widget3.WidgetTheme;

import app.widget2.WidgetHelper;
import app.navigation.GlassNavItem;
import app.navigation.AppTheme;
import app.studio.compose.StudioLambda;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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
                    v0.e_2 editFilled = n9.b_2.o();
                    v0.e_2 editOutlined = i8.D_2.b;
                    // The cache is a plain static field checked for null. The first run builds the
                    // path, and later runs reuse the stored object.
                    if (editOutlined == null) {
                        v0.d_2 builder = new v0.d_2("Outlined.Edit", false);
                        int fillType = v0.z_2.a;
                        long color = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(color);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(14.06F, 9.02F);
                        path.l(0.92F, 0.92F);
                        path.k(5.92F, 19.0F);
                        path.k(5.0F, 19.0F);
                        path.s(-0.92F);
                        path.l(9.06F, -9.06F);
                        path.m(17.66F, 3.0F);
                        path.h(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                        path.l(-1.83F, 1.83F);
                        path.l(3.75F, 3.75F);
                        path.l(1.83F, -1.83F);
                        path.h(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.l(-2.34F, -2.34F);
                        path.h(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                        path.f();
                        path.m(14.06F, 6.19F);
                        path.k(3.0F, 17.25F);
                        path.k(3.0F, 21.0F);
                        path.j(3.75F);
                        path.k(17.81F, 9.94F);
                        path.l(-3.75F, -3.75F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        editOutlined = builder.b();
                        // Writing back to the static field is what lets later runs skip the block
                        // above. Without it the icon is rebuilt on every call.
                        i8.D_2.b = editOutlined;
                    }
                    // The label is resolved through getString on each run, so it follows the
                    // activity's current resources.
                    GlassNavItem studio = new GlassNavItem(editFilled, editOutlined, activity.getString(R.string.tab_studio));

                    v0.e_2 widgetsFilled = F5.y_2.w();
                    v0.e_2 widgetsOutlined = C5.b_2.d;
                    if (widgetsOutlined == null) {
                        v0.d_2 builder = new v0.d_2("Outlined.Widgets", false);
                        int fillType = v0.z_2.a;
                        long color = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(color);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(16.66F, 4.52F);
                        path.l(2.83F, 2.83F);
                        path.l(-2.83F, 2.83F);
                        path.l(-2.83F, -2.83F);
                        path.l(2.83F, -2.83F);
                        path.m(9.0F, 5.0F);
                        path.s(4.0F);
                        path.k(5.0F, 9.0F);
                        path.k(5.0F, 5.0F);
                        path.j(4.0F);
                        // nodes is the same list as path.m, so the two direct additions below land
                        // in the list the builder receives at the end.
                        ArrayList nodes = path.m;
                        nodes.add(new v0.q_2(10.0F, 10.0F));
                        path.s(4.0F);
                        path.j(-4.0F);
                        path.s(-4.0F);
                        path.j(4.0F);
                        path.m(9.0F, 15.0F);
                        path.s(4.0F);
                        path.k(5.0F, 19.0F);
                        path.s(-4.0F);
                        path.j(4.0F);
                        nodes.add(new v0.q_2(7.66F, -13.31F));
                        path.k(11.0F, 7.34F);
                        path.k(16.66F, 13.0F);
                        path.l(5.66F, -5.66F);
                        path.l(-5.66F, -5.65F);
                        path.f();
                        path.m(11.0F, 3.0F);
                        path.k(3.0F, 3.0F);
                        path.s(8.0F);
                        path.j(8.0F);
                        path.k(11.0F, 3.0F);
                        path.f();
                        path.m(21.0F, 13.0F);
                        path.j(-8.0F);
                        path.s(8.0F);
                        path.j(8.0F);
                        path.s(-8.0F);
                        path.f();
                        path.m(11.0F, 13.0F);
                        path.k(3.0F, 13.0F);
                        path.s(8.0F);
                        path.j(8.0F);
                        path.s(-8.0F);
                        path.f();
                        // Passing nodes here is the same as passing path.m, which the other three
                        // icons do.
                        v0.d_2.a(builder, nodes, 0, fill);
                        widgetsOutlined = builder.b();
                        // This follows the same caching rule as the edit icon: the stored object
                        // is reused while the static field stays non-null.
                        C5.b_2.d = widgetsOutlined;
                    }
                    GlassNavItem widgets = new GlassNavItem(widgetsFilled, widgetsOutlined, activity.getString(R.string.tab_widgets));

                    v0.e_2 wallpapersFilled = y0.c_2.u();
                    v0.e_2 wallpapersOutlined = y0.c_2.a;
                    if (wallpapersOutlined == null) {
                        v0.d_2 builder = new v0.d_2("Outlined.Wallpaper", false);
                        int fillType = v0.z_2.a;
                        long color = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(color);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(4.0F, 4.0F);
                        path.j(7.0F);
                        path.k(11.0F, 2.0F);
                        path.k(4.0F, 2.0F);
                        path.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.s(7.0F);
                        path.j(2.0F);
                        path.k(4.0F, 4.0F);
                        path.f();
                        path.m(10.0F, 13.0F);
                        path.l(-4.0F, 5.0F);
                        path.j(12.0F);
                        path.l(-3.0F, -4.0F);
                        path.l(-2.03F, 2.71F);
                        path.k(10.0F, 13.0F);
                        path.f();
                        path.m(17.0F, 8.5F);
                        path.h(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.n(14.0F, 7.67F, 14.0F, 8.5F);
                        path.o(0.67F, 1.5F, 1.5F, 1.5F);
                        path.n(17.0F, 9.33F, 17.0F, 8.5F);
                        path.f();
                        path.m(20.0F, 2.0F);
                        path.j(-7.0F);
                        path.s(2.0F);
                        path.j(7.0F);
                        path.s(7.0F);
                        path.j(2.0F);
                        path.k(22.0F, 4.0F);
                        path.h(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.f();
                        path.m(20.0F, 20.0F);
                        path.j(-7.0F);
                        path.s(2.0F);
                        path.j(7.0F);
                        path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.s(-7.0F);
                        path.j(-2.0F);
                        path.s(7.0F);
                        path.f();
                        path.m(4.0F, 13.0F);
                        path.k(2.0F, 13.0F);
                        path.s(7.0F);
                        path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.j(7.0F);
                        path.s(-2.0F);
                        path.k(4.0F, 20.0F);
                        path.s(-7.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        wallpapersOutlined = builder.b();
                        y0.c_2.a = wallpapersOutlined;
                    }
                    GlassNavItem wallpapers = new GlassNavItem(wallpapersFilled, wallpapersOutlined, activity.getString(R.string.tab_wallpapers));

                    v0.e_2 tuneFilled = g9.l_2.O();
                    v0.e_2 tuneOutlined = x8.a_2.a;
                    if (tuneOutlined == null) {
                        v0.d_2 builder = new v0.d_2("Outlined.Tune", false);
                        int fillType = v0.z_2.a;
                        long color = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(color);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(3.0F, 17.0F);
                        path.s(2.0F);
                        path.j(6.0F);
                        path.s(-2.0F);
                        path.k(3.0F, 17.0F);
                        path.f();
                        path.m(3.0F, 5.0F);
                        path.s(2.0F);
                        path.j(10.0F);
                        path.k(13.0F, 5.0F);
                        path.k(3.0F, 5.0F);
                        path.f();
                        path.m(13.0F, 21.0F);
                        path.s(-2.0F);
                        path.j(8.0F);
                        path.s(-2.0F);
                        path.j(-8.0F);
                        path.s(-2.0F);
                        path.j(-2.0F);
                        path.s(6.0F);
                        path.j(2.0F);
                        path.f();
                        path.m(7.0F, 9.0F);
                        path.s(2.0F);
                        path.k(3.0F, 11.0F);
                        path.s(2.0F);
                        path.j(4.0F);
                        path.s(2.0F);
                        path.j(2.0F);
                        path.k(9.0F, 9.0F);
                        path.k(7.0F, 9.0F);
                        path.f();
                        path.m(21.0F, 13.0F);
                        path.s(-2.0F);
                        path.k(11.0F, 11.0F);
                        path.s(2.0F);
                        path.j(10.0F);
                        path.f();
                        path.m(15.0F, 9.0F);
                        path.j(2.0F);
                        path.k(17.0F, 7.0F);
                        path.j(4.0F);
                        path.k(21.0F, 5.0F);
                        path.j(-4.0F);
                        path.k(17.0F, 3.0F);
                        path.j(-2.0F);
                        path.s(6.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        tuneOutlined = builder.b();
                        x8.a_2.a = tuneOutlined;
                    }
                    // The array order is studio, widgets, wallpapers, settings. selectedTab is
                    // passed alongside this list, so keep its values in step with this order.
                    List navItems = kotlin.collections.CollectionsKt.listOf(new GlassNavItem[]{studio, widgets, wallpapers, new GlassNavItem(tuneFilled, tuneOutlined, activity.getString(R.string.tab_settings))});

                    // isLoading and selectedTab are read through getValue on each run. The list
                    // branch is taken while isLoading is true, and the two branches call
                    // composer.Q with different keys.
                    if (((Boolean) activity.isLoading.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1329730495);
                        WidgetHelper.renderSelectableList(navItems, ((Number) activity.selectedTab.getValue()).intValue(), new FaceTheme(activity, 0), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1329607921);
                        // The scaffold content is a StudioLambda in mode 2 holding the same
                        // navItems list built above.
                        B.b_2.a(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-543894832, true, new StudioLambda(navItems, 2, activity), composer, 54), composer, 3072, 7);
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
