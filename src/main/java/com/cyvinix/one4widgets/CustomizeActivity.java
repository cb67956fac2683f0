package com.cyvinix.one4widgets;

import fragment.FragmentManager;
import fragment.FragmentTransaction;

import app.widget.CustomizeFragment;

import android.os.Bundle;

import base.BaseActivity;

public final class CustomizeActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate in the container.
        if (savedInstanceState == null) {
            FragmentManager fm = fragmentManager();
            FragmentTransaction ft = new FragmentTransaction(fm);
            ft.add(R.id.customize_container, new CustomizeFragment(), null, 2);
            ft.commit(false);
        }
    }
}
