/*
 * Checks, under Robolectric, what each launcher-style widget starts when tapped: the launcher
 * entry of a package the test has installed, and otherwise a web VIEW intent or the widget's
 * configuration screen. Each test installs fake packages through the shadow package manager,
 * renders a widget under its own id with JobTests.update, taps a view of the returned host view
 * with JobTests.tap, and reduces the started intent to one string with opened. setUp runs before
 * every test and prepares the app, its providers and the pro flag.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.tap;
import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.widgets.AiDockWidget;
import com.cyvinix.one4widgets.widgets.AiLauncherWidget;
import com.cyvinix.one4widgets.widgets.AppLauncherWidget;
import com.cyvinix.one4widgets.widgets.ChatGptShortcutWidget;
import com.cyvinix.one4widgets.widgets.ClaudeShortcutWidget;
import com.cyvinix.one4widgets.widgets.CopilotShortcutWidget;
import com.cyvinix.one4widgets.widgets.GeminiShortcutWidget;
import com.cyvinix.one4widgets.widgets.PerplexityShortcutWidget;
import com.cyvinix.one4widgets.widgets.SearchBarWidget;
import com.cyvinix.one4widgets.widgets.SearchPillWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The launcher widgets: each tap opens the app it names, or the fallback the code gives without it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherJobsTest {
    /**
     * Set anew in each setUp; used for the package manager and the shared preferences.
     */
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        // Runs after startApp, which has registered the manifest's providers by then; the
        // receivers of this application are the ones removed.
        JobTests.unregisterProviders(context);
        // commit writes synchronously, so the flag is stored before the first widget update runs.
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
    }

    /** Installs an app whose activity takes the action (its launcher entry for MAIN). */
    private void install(String pkg, String action, String category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Registers the package, so a lookup by its name finds it; the activity and filter below
        // make it resolve for an intent.
        shadowOf(context.getPackageManager()).installPackage(info);
        // The activity is named after the package, so install("com.example.notes") gives
        // com.example.notes/com.example.notes.Main, and opened reports only the package part.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // The filter has exactly one action and one category; the one-argument overload uses MAIN
        // with LAUNCHER, which is what a launch intent for a package resolves against.
        filter.addCategory(category);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private void install(String pkg) {
        install(pkg, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }

    private static String opened(Intent started) {
        return started.getComponent() != null ? started.getComponent().getPackageName() : started.getAction() + " " + started.getData();
    }

    @Test
    public void aiLauncherOpensAnInstalledAssistantAndTheWebPageOfAnAbsentOne() {
        // Only the first assistant's package is installed, so its slot expects that package and
        // the second slot expects its web page.
        install("com.openai.chatgpt");
        android.view.View launcher = update(new AiLauncherWidget(), 91);
        assertEquals("com.openai.chatgpt", opened(tap(launcher.findViewById(R.id.ai_slot_chatgpt))));
        assertEquals("android.intent.action.VIEW https://gemini.google.com/", opened(tap(launcher.findViewById(R.id.ai_slot_gemini))));
    }

    @Test
    public void aiDockAndShortcutsOpenTheirAssistant() {
        install("com.anthropic.claude");
        // Each widget gets its own id (92 here, 93 to 97 below, 98 later) so the shadow manager
        // keeps a separate host view for each.
        assertEquals("com.anthropic.claude", opened(tap(update(new AiDockWidget(), 92).findViewById(R.id.ai_dock_claude))));
        AppWidgetProvider[] shortcuts = {new ChatGptShortcutWidget(), new ClaudeShortcutWidget(), new GeminiShortcutWidget(),
                new CopilotShortcutWidget(), new PerplexityShortcutWidget()};
        String[] opens = {"android.intent.action.VIEW https://chatgpt.com/", "com.anthropic.claude",
                "android.intent.action.VIEW https://gemini.google.com/", "android.intent.action.VIEW https://copilot.microsoft.com/",
                "android.intent.action.VIEW https://www.perplexity.ai/"};
        for (int i = 0; i < shortcuts.length; i++) {
            assertEquals(opens[i], opened(tap(update(shortcuts[i], 93 + i).findViewById(R.id.widget_root))));
        }
    }

    /** The app launcher opens the app chosen for it; before one is chosen, its configuration. */
    @Test
    public void appLauncherOpensTheChosenAppOrAsksForOne() {
        // Widget 98 has no stored choice yet, so the tap is expected to start the configuration
        // activity.
        Intent unset = tap(update(new AppLauncherWidget(), 98).findViewById(R.id.widget_root));
        assertEquals(WidgetConfigActivity.class.getName(), unset.getComponent().getClassName());
        // The default 0 makes a missing "appWidgetId" extra fail the check instead of matching.
        assertEquals(98, unset.getIntExtra("appWidgetId", 0));

        install("com.example.notes");
        // The choice is stored under "tap_" plus the widget id; updating the same id 98 again
        // re-renders it so the tap reads the stored package.
        context.getSharedPreferences("widget_config", 0).edit().putString("tap_98", "com.example.notes").commit();
        assertEquals("com.example.notes", opened(tap(update(new AppLauncherWidget(), 98).findViewById(R.id.widget_root))));
    }

    /** The search bar and pill open the search app; the mic, with no voice search, falls back to it. */
    @Test
    public void searchWidgetsOpenTheSearch() {
        // The filter carries CATEGORY_DEFAULT, which an implicit activity start needs in order to
        // resolve to this activity.
        install("com.example.search", "android.search.action.GLOBAL_SEARCH", Intent.CATEGORY_DEFAULT);
        android.view.View bar = update(new SearchBarWidget(), 99);
        assertEquals("android.search.action.GLOBAL_SEARCH", tap(bar.findViewById(R.id.search_bar_container)).getAction());
        // No voice-search activity is installed, so the mic is expected to start the same search
        // action.
        assertEquals("android.search.action.GLOBAL_SEARCH", tap(bar.findViewById(R.id.search_bar_mic)).getAction());
        assertEquals("android.search.action.GLOBAL_SEARCH", tap(update(new SearchPillWidget(), 100).findViewById(R.id.widget_root)).getAction());
    }
}
