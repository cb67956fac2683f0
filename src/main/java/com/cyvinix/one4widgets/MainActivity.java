package com.cyvinix.one4widgets;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import app.widget.ui.LayoutChangeListener;
import app.widget.ui.MainActivityTask;
import app.widget.ui.MainTabsContent;
import app.widget3.HealthStatusJob;

import app.widget.ui.PreferenceListener;
import app.widget.ui.MainActivityProvider;


import app.widget.SettingsFragment;
import app.widget.ThemeSheetFragment;
import app.widget.WallpapersFragment;
import app.widget.WidgetCatalogFragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;

import np.dcc.protect.EntryPoint;

public final class MainActivity extends AppCompatActivity {
    public final Lazy syncState;
    public final Lazy settingsState;
    public final PreferenceListener navigationState;
    public WidgetCatalogFragment preferencesStore;
    public ThemeSheetFragment wallpapersState;
    public SettingsFragment syncState2;
    public WallpapersFragment settingsState2;
    public Fragment activeFragment;
    public int pendingRequestCode;
    public int lastResultCode;
    public final MutableState selectedTab;
    public final MutableState isLoading;
    /** The pro state the tabs last drew with (null before the first check). */
    private Boolean proShown;

    /** The tab shown when nothing else is asked for: the widget catalog. */
    public static final int DEFAULT_INDEX = 1;

    /** Tab order of the nav bar (MainTabsContent): studio, widgets, wallpapers, settings. */
    static final String[] TAB_TAGS = {"tab_studio", "tab_widgets", "tab_wallpapers", "tab_settings"};

    /** pendingRequestCode: nothing pending, or open the location setting on the settings tab. */
    static final int REQUEST_NONE = 0;
    static final int REQUEST_LOCATION = 1;

    static {
        // Runs once when the class loads (the protector's registration; a stand-in here).
        EntryPoint.stub(21);
    }

    /**
     * Every final field is assigned here, so all of them exist before onCreate runs. The selected
     * tab starts at 0 and the loading flag starts at false, both under the DefaultOptions policy.
     */
    public MainActivity() {
        MainActivityProvider syncProvider = new MainActivityProvider(this, 2);
        syncState = LazyKt.lazy(syncProvider);
        MainActivityProvider settingsProvider = new MainActivityProvider(this, 1);
        settingsState = LazyKt.lazy(settingsProvider);
        PreferenceListener backHandler = new PreferenceListener(this, 0);
        navigationState = backHandler;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        MutableState tab = SnapshotStateKt.mutableStateOf(0, policy);
        selectedTab = tab;
        MutableState loading = SnapshotStateKt.mutableStateOf(false, policy);
        isLoading = loading;
    }

    /** The back action (MainActivityProvider mode 0): back to the catalog tab first, then leave. */
    public final void handleAction() {
        if (((Number) selectedTab.getValue()).intValue() != DEFAULT_INDEX) {
            A(DEFAULT_INDEX);
        } else {
            finish();
        }
    }

    /** Shows the selected tab again and lays the screen out (MainActivityTask kinds 0 and 3). */
    public final void refreshUi() {
        A(((Number) selectedTab.getValue()).intValue());
        applyLayout();
    }

    /** Switches to tab {@code index}: shows its fragment and hides the other three. */
    public final void A(int index) {
        if (index < 0 || index >= TAB_TAGS.length) {
            index = DEFAULT_INDEX;
        }
        Fragment target = tabFragment(index);
        selectedTab.setValue(index);
        if (target == null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = tabFragment(i);
            if (fragment == null) {
                continue;
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        activeFragment = target;
    }

    /** Nav bar click (MainActivityIntCallback). */
    public final void onItemSelected(int index) {
        A(index);
    }

    final Fragment tabFragment(int index) {
        switch (index) {
            case 0:
                return wallpapersState;
            case 1:
                return preferencesStore;
            case 2:
                return settingsState2;
            default:
                return syncState2;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a re-creation the fragment manager already holds the four tabs.
        wallpapersState = (ThemeSheetFragment) fragmentManager.findFragmentByTag(TAB_TAGS[0]);
        preferencesStore = (WidgetCatalogFragment) fragmentManager.findFragmentByTag(TAB_TAGS[1]);
        settingsState2 = (WallpapersFragment) fragmentManager.findFragmentByTag(TAB_TAGS[2]);
        syncState2 = (SettingsFragment) fragmentManager.findFragmentByTag(TAB_TAGS[3]);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (wallpapersState == null) {
            wallpapersState = new ThemeSheetFragment();
            transaction.add(R.id.main_fragment_container, wallpapersState, TAB_TAGS[0]).hide(wallpapersState);
        }
        if (preferencesStore == null) {
            preferencesStore = new WidgetCatalogFragment();
            transaction.add(R.id.main_fragment_container, preferencesStore, TAB_TAGS[1]).hide(preferencesStore);
        }
        if (settingsState2 == null) {
            settingsState2 = new WallpapersFragment();
            transaction.add(R.id.main_fragment_container, settingsState2, TAB_TAGS[2]).hide(settingsState2);
        }
        if (syncState2 == null) {
            syncState2 = new SettingsFragment();
            transaction.add(R.id.main_fragment_container, syncState2, TAB_TAGS[3]).hide(syncState2);
        }
        transaction.commitNow();

        ComposeView navBar = findViewById(R.id.main_nav_bar);
        navBar.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1219335372, true, new MainTabsContent(this, 1)));
        findViewById(R.id.root).addOnLayoutChangeListener(new LayoutChangeListener(0, this));
        final MainActivityProvider backAction = new MainActivityProvider(this, 0);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backAction.invoke();
            }
        });
        isLoading.setValue(true);
        A(savedInstanceState != null ? savedInstanceState.getInt("selected_tab", DEFAULT_INDEX) : DEFAULT_INDEX);
        if (savedInstanceState == null) {
            y(getIntent());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_tab", ((Number) selectedTab.getValue()).intValue());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        y(intent);
    }

    /** Reads what an intent asks for: "open_location" opens the location setting on the settings tab. */
    public final void y(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("open_location", false)) {
            intent.removeExtra("open_location");
            pendingRequestCode = REQUEST_LOCATION;
            A(3);
            getWindow().getDecorView().post(new MainActivityTask(this, 6));
        }
    }

    /** Runs what y(Intent) left for after the tab switch (MainActivityTask kind 6). */
    public final void runDeferredAction() {
        int request = pendingRequestCode;
        pendingRequestCode = REQUEST_NONE;
        if (request == REQUEST_LOCATION && syncState2 != null && syncState2.isAdded()) {
            syncState2.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, request);
        }
        lastResultCode = request;
    }

    /** Shows the glass tab bar (true) or the compact scaffold (false). */
    public final void B(boolean loading) {
        isLoading.setValue(loading);
        applyLayout();
    }

    /** Settings action 15 (MenuClickListener). */
    public final void onSettingsAction(boolean show) {
        B(show);
    }

    /** Re-reads "is_pro" from "pro_data"; when it changed (or when forced) the tabs redraw (MainActivityTask kinds 1 and 5). */
    public final void updateProStatus(boolean force) {
        boolean pro = ((SharedPreferences) settingsState.getValue()).getBoolean("is_pro", false);
        if (force || proShown == null || proShown != pro) {
            proShown = pro;
            if (preferencesStore != null && !preferencesStore.isHidden()) {
                preferencesStore.onHiddenChanged(false);
            }
            if (wallpapersState != null && !wallpapersState.isHidden()) {
                wallpapersState.onHiddenChanged(false);
            }
        }
    }

    /** Pads the fragment container above the nav bar and the nav bar above the system bars. */
    public final void applyLayout() {
        View root = findViewById(R.id.root);
        View navBar = findViewById(R.id.main_nav_bar);
        View container = findViewById(R.id.main_fragment_container);
        if (root == null || navBar == null || container == null) {
            return;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        Insets bars = insets != null ? insets.getInsets(WindowInsetsCompat.Type.systemBars()) : Insets.NONE;
        if (navBar.getPaddingBottom() != bars.bottom) {
            navBar.setPadding(0, 0, 0, bars.bottom);
        }
        int bottom = navBar.getHeight();
        if (container.getPaddingTop() != bars.top || container.getPaddingBottom() != bottom) {
            container.setPadding(0, bars.top, 0, bottom);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View decor = getWindow().getDecorView();
        decor.post(new MainActivityTask(this, 2));
        // What's new sheet once per version, else the startup checks; then the review request.
        decor.post(new MainActivityTask(this, 4));
        decor.post(new MainActivityTask(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SharedPreferences) settingsState.getValue()).registerOnSharedPreferenceChangeListener(navigationState);
        updateProStatus(false);
        getWindow().getDecorView().post(new MainActivityTask(this, 0));
    }

    /**
     * Each time the resumed screen gains the focus (a return to the app, a closed dialog) the exact-alarm and
     * auto-start prompts are checked: PermissionPrompt shows at most one, each only when due, and only while the
     * screen is resumed and focused (during onResume the lifecycle is not yet RESUMED).
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) (scope, continuation) -> app.widget.ui.PermissionPromptKt.PermissionPrompt(this, (kotlin.coroutines.Continuation) continuation));
        }
    }

    @Override
    public final void onPause() {
        ((SharedPreferences) settingsState.getValue()).unregisterOnSharedPreferenceChangeListener(navigationState);
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Health data is synced each time the app comes to the front; a successful sync redraws
        // the widgets (HealthStatusJob hands that to WidgetInitTask). It runs once onStart has returned
        // (not on the immediate dispatcher): the foreground read needs the lifecycle STARTED.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new HealthStatusJob(this).invoke((kotlin.coroutines.Continuation) continuation));
    }

}
