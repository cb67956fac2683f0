package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvinix.one4widgets.BookmarkEditorActivity;
import com.cyvinix.one4widgets.HabitEditorActivity;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.QuoteActivity;
import com.cyvinix.one4widgets.TodoEditorActivity;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.BookmarkWidget;
import com.cyvinix.one4widgets.widgets.HabitBoardWidget;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.NotePaperWidget;
import com.cyvinix.one4widgets.widgets.NotesWidget;
import com.cyvinix.one4widgets.widgets.QuoteMarkWidget;
import com.cyvinix.one4widgets.widgets.QuoteWidget;
import com.cyvinix.one4widgets.widgets.TodoCardWidget;
import com.cyvinix.one4widgets.widgets.TodoWidget;

import app.widget3.WidgetRefresher2;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/**
 * The editors, opened as the widgets open them: the widget's tap starts the editor with the
 * intent its PendingIntent carries; saving stores the text and the widget redraws with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    private static final int ID = 41;
    private Application context;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        host.setAlwaysRecreateViewsDuringUpdate(true);
        host.setAllowedToBindAppWidgets(true);
        // The app's start-up task (posted by One4WidgetsApp) queues a refresh sweep of placed
        // widgets; it is let run to its end before a widget is placed, as on a device where the app
        // started earlier. Its broadcasts come from a worker thread, which Robolectric's delivery
        // cannot take while the main thread runs a receiver.
        settle();
        try {
            WidgetRefresher2.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * Robolectric hands an explicit broadcast to every receiver whose filter takes its action (the
     * editors' APPWIDGET_UPDATE to one provider reaches all ~450), unlike Android, which delivers
     * it to the named component only; so the test keeps just the providers it looks at.
     */
    private void keepOnlyReceivers(Class<?>... kept) {
        List<Class<?>> keep = Arrays.asList(kept);
        for (ShadowApplication.Wrapper wrapper : shadowOf(context).getRegisteredReceivers()) {
            if (!keep.contains(wrapper.getBroadcastReceiver().getClass())) {
                context.unregisterReceiver(wrapper.getBroadcastReceiver());
            }
        }
    }


    /** Binds ID to the provider and runs its update, as WidgetJobsTest.update does. */
    private View update(AppWidgetProvider provider) {
        return update(provider, ID);
    }

    private View update(AppWidgetProvider provider, int id) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider.getClass()));
        provider.onUpdate(context, manager, new int[]{id});
        settle();
        return host.getViewFor(id);
    }

    /** Taps the view as the user does and returns the activity intent its PendingIntent started. */
    private Intent tap(View view) {
        view.performClick();
        settle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertNotNull("the tap starts an activity", started);
        return started;
    }

    private void unlockPro() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).apply();
    }

    @Test
    public void noteEditorSavesTheNoteAndTheWidgetShowsIt() {
        unlockPro();
        keepOnlyReceivers(NotesWidget.class);
        View widget = update(new NotesWidget());
        Intent intent = tap(widget.findViewById(R.id.widget_root));
        assertEquals(NoteEditorActivity.class.getName(), intent.getComponent().getClassName());
        NoteEditorActivity editor = Robolectric.buildActivity(NoteEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_note)).setText("  Buy milk  ");
        assertEquals(ID, editor.widgetId);
        editor.findViewById(R.id.btn_note_save).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("Buy milk", context.getSharedPreferences("notes_data", 0).getString("note_" + ID, null));
        assertEquals("Buy milk", ((TextView) host.getViewFor(ID).findViewById(R.id.notes_body)).getText().toString());
    }

    /** Unpaid, the notes widget shows the lock and its tap asks for the unlock, not the editor. */
    @Test
    public void notesStayLockedWithoutAPurchase() {
        keepOnlyReceivers(NotesWidget.class);
        View widget = update(new NotesWidget());
        assertNotNull(widget.findViewById(R.id.locked_title));
        Intent intent = tap(widget.findViewById(R.id.widget_root));
        assertEquals(WidgetUnlockActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NotesWidget.class.getName(), intent.getStringExtra("widget_provider"));
    }

    @Test
    public void todoEditorSavesTheItemsAndTheWidgetListsThem() {
        unlockPro();
        keepOnlyReceivers(TodoWidget.class);
        Intent intent = tap(update(new TodoWidget()).findViewById(R.id.todo_header));
        assertEquals(TodoEditorActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(TodoEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_todo_1)).setText("Call Anna ");
        editor.findViewById(R.id.btn_save_todos).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("Call Anna", context.getSharedPreferences("todo_data", 0).getString("todo_1_text", null));
        assertEquals("Call Anna", ((TextView) host.getViewFor(ID).findViewById(R.id.todo_item_1_text)).getText().toString());
    }

    /** An edited item is no longer done; an item saved unchanged (but for spaces) keeps its check. */
    @Test
    public void savingTodosClearsTheCheckOfEditedItemsOnly() {
        context.getSharedPreferences("todo_data", 0).edit()
                .putString("todo_1_text", "Pay rent").putBoolean("todo_1_done", true)
                .putString("todo_2_text", "Water plants").putBoolean("todo_2_done", true).apply();
        Activity editor = Robolectric.buildActivity(TodoEditorActivity.class).setup().get();
        assertEquals("Pay rent", ((EditText) editor.findViewById(R.id.edit_todo_1)).getText().toString());
        ((EditText) editor.findViewById(R.id.edit_todo_1)).setText("Pay rent and gas");
        ((EditText) editor.findViewById(R.id.edit_todo_2)).setText("Water plants ");
        editor.findViewById(R.id.btn_save_todos).performClick();
        SharedPreferences todos = context.getSharedPreferences("todo_data", 0);
        assertFalse(todos.getBoolean("todo_1_done", true));
        assertTrue(todos.getBoolean("todo_2_done", false));
    }

    @Test
    public void habitEditorNamesTheHabitsAndTheTrackerShowsThem() {
        unlockPro();
        keepOnlyReceivers(HabitTrackerWidget.class);
        View widget = update(new HabitTrackerWidget());
        // A row without a name opens the editor as well (HABIT_CHECK on an unnamed habit).
        assertEquals(HabitEditorActivity.class.getName(),
                tap(widget.findViewById(R.id.habit_row_2)).getComponent().getClassName());
        Intent intent = tap(widget.findViewById(R.id.habits_header));
        assertEquals(HabitEditorActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(HabitEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_habit_2)).setText(" Read ");
        editor.findViewById(R.id.btn_save_habits).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("Read", context.getSharedPreferences("habits", 0).getString("habit_2_name", null));
        assertEquals("Read", ((TextView) host.getViewFor(ID).findViewById(R.id.habit_2_name)).getText().toString());
    }

    @Test
    public void bookmarkEditorSavesASlotAndTheWidgetShowsIt() {
        keepOnlyReceivers(BookmarkWidget.class);
        Intent intent = tap(update(new BookmarkWidget()).findViewById(R.id.widget_root));
        assertEquals(BookmarkEditorActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(BookmarkEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.bm_name_1)).setText("News");
        ((EditText) editor.findViewById(R.id.bm_url_1)).setText("example.org");
        // A keyboard that capitalises the first letter leaves the scheme as typed, without a second one.
        ((EditText) editor.findViewById(R.id.bm_url_2)).setText("Https://example.net");
        editor.findViewById(R.id.bm_save).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("https://example.org", context.getSharedPreferences("bookmark_data", 0).getString("bm_url_1", null));
        assertEquals("Https://example.net", context.getSharedPreferences("bookmark_data", 0).getString("bm_url_2", null));
        assertEquals("News", ((TextView) host.getViewFor(ID).findViewById(R.id.bookmark1_name)).getText().toString());
    }

    /** A slot's clear action shows only while it holds something; it empties the slot at once. */
    @Test
    public void clearingABookmarkSlotEmptiesItOnTheWidget() {
        context.getSharedPreferences("bookmark_data", 0).edit()
                .putString("bm_name_1", "News").putString("bm_url_1", "https://example.org").apply();
        keepOnlyReceivers(BookmarkWidget.class);
        Intent intent = tap(update(new BookmarkWidget()).findViewById(R.id.widget_root));
        Activity editor = Robolectric.buildActivity(BookmarkEditorActivity.class, intent).setup().get();
        View clear = editor.findViewById(R.id.bm_clear_1);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.bm_clear_2).getVisibility());
        clear.performClick();
        settle();
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals("", ((EditText) editor.findViewById(R.id.bm_name_1)).getText().toString());
        assertFalse(context.getSharedPreferences("bookmark_data", 0).contains("bm_url_1"));
        assertEquals(context.getString(R.string.bookmark_unset),
                ((TextView) host.getViewFor(ID).findViewById(R.id.bookmark1_name)).getText().toString());
    }

    /**
     * The drawn note, to-do and habit widgets open the same editors: the note paper with its own id
     * (its face reads that id's note), the boards from their title row and from a row still empty.
     */
    @Test
    public void drawnNoteTodoAndHabitWidgetsOpenTheirEditors() {
        unlockPro();
        keepOnlyReceivers(NotePaperWidget.class, TodoCardWidget.class, HabitBoardWidget.class);
        Intent note = tap(update(new NotePaperWidget(), 51).findViewById(R.id.widget_root));
        assertEquals(51, Robolectric.buildActivity(NoteEditorActivity.class, note).setup().get().widgetId);

        assertEquals(TodoEditorActivity.class.getName(), tap(update(new TodoCardWidget(), 52)
                .findViewById(R.id.canvas_tap_rows4_head)).getComponent().getClassName());
        assertEquals(HabitEditorActivity.class.getName(), tap(update(new HabitBoardWidget(), 53)
                .findViewById(R.id.canvas_tap_rows4_2)).getComponent().getClassName());
    }

    @Test
    public void quoteWidgetTapShowsTheQuoteOfTheDay() {
        keepOnlyReceivers(QuoteMarkWidget.class);
        Intent intent = tap(update(new QuoteMarkWidget()).findViewById(R.id.widget_root));
        assertEquals(QuoteActivity.class.getName(), intent.getComponent().getClassName());
        Activity quote = Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
        String text = ((TextView) quote.findViewById(R.id.quote_full_text)).getText().toString();
        String author = ((TextView) quote.findViewById(R.id.quote_full_author)).getText().toString();
        boolean listed = false;
        for (kotlin.Pair pair : QuoteWidget.quotes) {
            listed |= context.getString((Integer) pair.getFirst()).equals(text)
                    && author.equals("— " + context.getString((Integer) pair.getSecond()));
        }
        assertTrue("a quote of the app's list, with its author: " + text + " / " + author, listed);
        quote.findViewById(R.id.quote_full_close).performClick();
        assertTrue(quote.isFinishing());
    }
}
