/*
 * Edits three habit names. Each field is filled from the "habits" preferences under the keys
 * habit_1_name to habit_3_name. The save button's listener receives the preferences, the field
 * list and the activity.
 */
package com.cyvinix.one4widgets;

import app.widget.ui.ActionClickListener2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HabitEditorActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_editor);
        
        SharedPreferences prefs = getSharedPreferences("habits", 0);
        
        List<EditText> editHabits = CollectionsKt.listOf(new EditText[]{
            (EditText) findViewById(R.id.edit_habit_1),
            (EditText) findViewById(R.id.edit_habit_2),
            (EditText) findViewById(R.id.edit_habit_3)
        });

        int i = 0;
        for (EditText et : editHabits) {
            // Keys are one-based, so field index 0 maps to habit_1_name.
            int id = i + 1;
            if (i < 0) { CollectionsKt.throwIndexOverflow(); throw null; }
            String saved = prefs.getString("habit_" + id + "_name", "");
            // Missing names fall back to an empty string, so every field is set even on first use.
            et.setText(saved != null ? saved : "");
            i++;
        }

        TextView btnSave = (TextView) findViewById(R.id.btn_save_habits);
        btnSave.setOnClickListener(new ActionClickListener2(4, prefs, editHabits, this));
    }
}
