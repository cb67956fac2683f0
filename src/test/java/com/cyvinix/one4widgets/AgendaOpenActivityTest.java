package com.cyvinix.one4widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

// The app's own Application class enters the build with the import cycle.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgendaOpenActivityTest {
    private static Intent open(Intent rowExtras) {
        ActivityController<AgendaOpenActivity> controller = Robolectric.buildActivity(AgendaOpenActivity.class, rowExtras).create();
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void anEventRowOpensThatEventAndADayRowTheDay() {
        Intent event = open(new Intent().putExtra("agenda_event_id", 42L).putExtra("agenda_begin", 1000L).putExtra("agenda_end", 5000L));
        assertEquals(Intent.ACTION_VIEW, event.getAction());
        assertEquals("content://com.android.calendar/events/42", event.getData().toString());
        assertEquals(1000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0L));
        assertEquals(5000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0L));

        Intent day = open(new Intent().putExtra("agenda_begin", 86400000L));
        assertEquals("content://com.android.calendar/time/86400000", day.getData().toString());
    }
}
