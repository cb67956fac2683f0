/*
 * Opens one category screen. It takes the category name from the launching intent, finds the
 * matching entry in the registry's provider list and draws that entry with Compose. The screen
 * closes at once when the name is absent or nothing matches.
 */
package com.cyvinix.one4widgets;

import app.widget.ui.WidgetInfoRegistry;

import app.widget.ui.SelectionEvent;

import app.ui2.ComposeSetup;

import app.widget.ui.ComposeContentLambda;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.os.Bundle;

import java.util.Iterator;

public final class CategoryActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String categoryName = getIntent().getStringExtra("extra_category_name");
        if (categoryName == null) { finish(); return; }

        Object selectionEvent = null;
        Iterator iterator = WidgetInfoRegistry.getProviderList().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each list item is cast, so the list must hold only SelectionEvent entries; when two
            // entries share a key, the first match wins.
            if (((SelectionEvent) item).key.equals(categoryName)) {
                selectionEvent = item;
                break;
            }
        }
        SelectionEvent category = (SelectionEvent) selectionEvent;

        if (category == null) { finish(); return; }

        ComposeSetup.setContent(this, ComposableLambdaKt.composableLambdaInstance(190200222, true, new ComposeContentLambda(this, category)));
    }
}
