/*
 * Toggles the system Do Not Disturb filter when its tile sends the toggle action. Without policy
 * access it opens the access settings screen and changes nothing. After a toggle it redraws both
 * its own widgets and the FocusGuard widgets, which also show this state.
 */
package com.cyvinix.one4widgets.widgets;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.widget.render.WidgetProviderBase;
import app.widget.render.WidgetUpdater;

import java.util.Objects;

public final class DndTileWidget extends WidgetProviderBase {
  @Override
  public void processWidgetIntent(@NonNull Context context, @NonNull Intent intent) {
    super.processWidgetIntent(context, intent);
    if (Objects.equals(intent.getAction(), "com.cyvinix.one4widgets.DND_TILE_TOGGLE")) {
      Object serviceObj = context.getSystemService(Context.NOTIFICATION_SERVICE);
      // The instanceof test makes a missing or unexpected service come out as null, and null ends
      // handling quietly.
      NotificationManager nm = serviceObj instanceof NotificationManager ? (NotificationManager) serviceObj : null;
      if (nm == null) return;

      // Setting the interruption filter without policy access throws a SecurityException, so the
      // user is sent to the grant screen first and the toggle waits for the next tap.
      if (!nm.isNotificationPolicyAccessGranted()) {
        try {
          Intent settings = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
          // NEW_TASK is needed because a broadcast context has no activity task to start into.
          settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(settings); // ask the user to grant DND access
        } catch (Exception ignored) {}
        return;
      }

      try {
        int current = nm.getCurrentInterruptionFilter();
        // Only ALL maps to PRIORITY. Any other current filter, including NONE or ALARMS, maps back
        // to ALL.
        int the = (current == NotificationManager.INTERRUPTION_FILTER_ALL)
          ? NotificationManager.INTERRUPTION_FILTER_PRIORITY
          : NotificationManager.INTERRUPTION_FILTER_ALL;
        nm.setInterruptionFilter(the);
      } catch (Exception ignored) {}

      // Both redraws run even when the filter change threw, so the tiles show whatever state the
      // system now reports.
      WidgetUpdater.updateAllWidgets(context, DndTileWidget.class);
      WidgetUpdater.updateAllWidgets(context, FocusGuardWidget.class);
    }
  }
}
