/*
 * Hosts the customize fragment inside the customize layout's container.
 */
package com.cyvinix.one4widgets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.widget.CustomizeFragment;

import android.os.Bundle;

public final class CustomizeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        // Only on a first creation: after a re-creation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.customize_container, new CustomizeFragment(), null);
            ft.commit();
        }
    }
}
