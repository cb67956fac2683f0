package app.widget.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.Calendar;

/**
 * The event-date picker: when the user presses OK, builds the picked day (in
 * local midnight) as the new event date, shows it on the settings screen and
 * persists the change.
 */
public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {

    public DateSetHandler(TextView dateView, WidgetConfigActivity activity) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // getInstance uses the device time zone, so the stored millis mark local midnight, not UTC
        // midnight.
        Calendar chosen = Calendar.getInstance();
        // Pin the chosen day to local midnight
        chosen.set(year, month, day, 0, 0, 0);
        // set(year..second) keeps the current milliseconds. Clearing them gives the same day the
        // same millis every time.
        chosen.set(Calendar.MILLISECOND, 0);
        activity.eventDate = chosen.getTimeInMillis();
        WidgetConfigActivity.showDate(dateView, activity);
        activity.saveSettings();
    }

    public final WidgetConfigActivity activity;
    public final TextView dateView;
}
