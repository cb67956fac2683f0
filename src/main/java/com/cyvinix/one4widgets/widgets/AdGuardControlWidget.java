/*
 * Turns start and stop taps on an AdGuard control widget into commands for the AdGuard app.
 * processWidgetIntent maps the action to a command word, checks that the AdGuard package is
 * installed and that a password is stored in the "adguard_control" preferences, and only then
 * broadcasts the command to AdGuard's automation receiver and records the requested state. The
 * resulting status picks an optional message resource, which is posted to the main looper, and
 * then every placed instance is redrawn. onUpdate only redraws the ids it is given.
 */
package com.cyvinix.one4widgets.widgets;

import app.exception.ParcelException;

import app.tasks2.TaskRunnable;

import widgetcore.AdGuardStatus;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

public final class AdGuardControlWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int state = 0;

    @Override // com.cyvinix.one4widgets.widgets.BaseWidgetProvider
    public final void processWidgetIntent(Context context, Intent intent) {
        // Holds the string resource of the message to show, or null when there is none.
        Integer num;
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Becomes "start" or "stop". It is sent as the "action" extra and also decides what
            // gets stored as last_running.
            String str = null;
            // A string switch compiled to a hash switch; equals() confirms the match, since
            // different strings can share a hash. Any other action returns without a redraw.
            // Mended: the case labels were the hashes of other action strings, so no tap matched; each is
            // now the hash of the action it checks.
            switch (action.hashCode()) {
                case -1910220687:
                    if (action.equals("com.cyvinix.one4widgets.ADGUARD_START")) {
                        str = "start";
                        break;
                    } else {
                        return;
                    }
                case -200166925:
                    if (action.equals("com.cyvinix.one4widgets.ADGUARD_STOP")) {
                        str = "stop";
                        break;
                    } else {
                        return;
                    }
                default:
                    return;
            }
            AdGuardStatus adGuardStatus;
            boolean installed;
            // getApplicationInfo throws when the package is absent. Any exception here counts as
            // not installed, and no broadcast is sent.
            try {
                context.getPackageManager().getApplicationInfo("com.adguard.android", 0);
                installed = true;
            } catch (Exception e) {
                installed = false;
            }
            if (!installed) {
                adGuardStatus = AdGuardStatus.NOT_INSTALLED;
            } else {
                SharedPreferences sharedPreferences = context.getSharedPreferences("adguard_control", Context.MODE_PRIVATE);
                String password = sharedPreferences.getString("password", "");
                if (password == null) {
                    password = "";
                }
                // A missing key and a stored empty string are treated the same way, so both stop
                // before anything is broadcast.
                if (password.length() == 0) {
                    adGuardStatus = AdGuardStatus.PASSWORD_MISSING;
                } else {
                    ComponentName receiver = new ComponentName("com.adguard.android", "com.adguard.android.receiver.AutomationReceiver");
                    // Older AdGuard versions register the receiver under a different package
                    try {
                        // getReceiverInfo throws when no such receiver exists. The fallback name
                        // is then used without being checked itself.
                        context.getPackageManager().getReceiverInfo(receiver, 0);
                    } catch (Exception e) {
                        receiver = new ComponentName("com.adguard.android", "com.adguard.android.receivers.AutomationReceiver");
                    }
                    // The explicit component means only that one receiver gets the broadcast,
                    // carrying the command, the stored password and a quiet flag.
                    Intent broadcast = new Intent();
                    broadcast.setComponent(receiver);
                    broadcast.putExtra("action", str);
                    broadcast.putExtra("password", password);
                    broadcast.putExtra("quiet", true);
                    context.sendBroadcast(broadcast);
                    // Stores what was asked for, not whether AdGuard acted on it. For example, a
                    // stop tap stores false. apply() writes asynchronously.
                    context.getSharedPreferences("adguard_control", Context.MODE_PRIVATE).edit().putBoolean("last_running", str.equals("start")).apply();
                    adGuardStatus = AdGuardStatus.SENT;
                }
            }
            // Ordinal 0 shows no message, ordinals 1 and 2 map to the two string resources, and
            // any other ordinal throws.
            int ordinal = adGuardStatus.ordinal();
            if (ordinal == 0) {
                num = null;
            } else if (ordinal == 1) {
                num = Integer.valueOf(R.string.adguard_not_installed);
            } else if (ordinal == 2) {
                num = Integer.valueOf(R.string.adguard_password_required);
            } else {
                throw new ParcelException(0, 0);
            }
            if (num != null) {
                // Posting to the main looper makes the runnable run on the main thread whichever
                // thread this method is called on.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(context, 13, num));
            }
            Class<AdGuardControlWidget> cls = AdGuardControlWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = Xp.v(context, cls, instance, "getAppWidgetIds(...)");
            // Every id in the returned array is redrawn, so all instances reflect the tap, not
            // only the one that was tapped.
            for (int i2 : appWidgetIds) {
                Renderer4Faces.updateAdguardWidget(context, instance, i2);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // Redraws only the ids passed in by the system; no broadcast is sent from here.
        for (int i : ids) {
            Renderer4Faces.updateAdguardWidget(context, manager, i);
        }
    }
}
