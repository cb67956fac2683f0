package com.cyvinix.one4widgets;

import fragment.FragmentBase;

import app.widget.ui.PreferenceListener;
import app.widget.ui.MainActivityProvider;

import state.DefaultOptions;
import state.SnapshotStateFactory;

import app.widget.SettingsFragment;
import app.widget.ThemeSheetFragment;
import app.widget.WallpapersFragment;
import app.widget.WidgetCatalogFragment;

import android.content.Intent;
import android.os.Bundle;

import core.LazyHolder;

import base.BaseActivity;

import np.dcc.protect.EntryPoint;

import utils.NumberUtils;

import state.MutableState2;

public final class MainActivity extends BaseActivity {
    public final LazyHolder syncState;
    public final LazyHolder settingsState;
    public final PreferenceListener navigationState;
    public WidgetCatalogFragment preferencesStore;
    public ThemeSheetFragment wallpapersState;
    public SettingsFragment syncState2;
    public WallpapersFragment settingsState2;
    public FragmentBase activeFragment;
    public int pendingRequestCode;
    public int lastResultCode;
    public final MutableState2 selectedTab;
    public final MutableState2 isLoading;

    static {
        // Runs once when the class loads. The methods declared native below have no Java body, and
        // calling one that is not bound throws UnsatisfiedLinkError.
        EntryPoint.stub(21);
    }

    /**
     * Every final field is assigned here, so all of them exist before onCreate runs. The selected
     * tab starts at 0 and the loading flag starts at false, both under the DefaultOptions policy.
     */
    public MainActivity() {
        MainActivityProvider syncProvider = new MainActivityProvider(this, 2);
        syncState = NumberUtils.lazy(syncProvider);
        MainActivityProvider settingsProvider = new MainActivityProvider(this, 1);
        settingsState = NumberUtils.lazy(settingsProvider);
        PreferenceListener backHandler = new PreferenceListener(this, 0);
        navigationState = backHandler;
        DefaultOptions policy = DefaultOptions.INSTANCE;
        MutableState2 tab = SnapshotStateFactory.mutableStateOf(0, policy);
        selectedTab = tab;
        MutableState2 loading = SnapshotStateFactory.mutableStateOf(false, policy);
        isLoading = loading;
    }

    public final native void x();

    public final native void z();

    public final native void A(int index);

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onNewIntent(Intent intent);

    public final native void y(Intent intent);

    public final native void B(boolean loading);

    public final native void C();

    @Override
    public final native void onPostCreate(Bundle savedInstanceState);

    @Override
    public final native void onResume();

    @Override
    public final native void onPause();

    @Override
    public final native void onStart();

}
