package com.cyvinix.one4widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;

/**
 * Opens what a row of the agenda list widget points at, then closes: an event row (its
 * "agenda_event_id", "agenda_begin", "agenda_end") opens that event in the calendar, a day row (only
 * "agenda_begin") opens the calendar at that day.
 */
public final class AgendaOpenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        long eventId = source.getLongExtra("agenda_event_id", -1L);
        long begin = source.getLongExtra("agenda_begin", System.currentTimeMillis());
        Intent open;
        if (eventId >= 0L) {
            open = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId))
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, source.getLongExtra("agenda_end", begin));
        } else {
            Uri.Builder time = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
            ContentUris.appendId(time, begin);
            open = new Intent(Intent.ACTION_VIEW, time.build());
        }
        try {
            startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("AgendaOpen", "No calendar app to open the agenda row", e);
        }
        finish();
    }
}
