package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertTrue;

import com.cyvinix.one4widgets.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.widget.SettingsFragment;
import app.widget.WidgetCatalogFragment;

/** The main screen, with the app's own Application: it opens on the catalog tab and its tab bar switches tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Test
    public void opensOnTheCatalogAndSwitchesToSettings() {
        JobTests.startApp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.activeFragment instanceof WidgetCatalogFragment);
        assertTrue(activity.activeFragment.isVisible());

        activity.A(3);
        assertTrue(activity.activeFragment instanceof SettingsFragment);
        assertTrue(activity.activeFragment.isVisible());
        assertTrue(activity.preferencesStore.isHidden());
    }
}
