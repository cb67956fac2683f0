/*
 * Shows which permissions the app still needs and, on first open, asks the system for the runtime
 * ones that are missing. onCreate marks the permission flow as done, wires the done button,
 * gathers runtime permissions from the pending items, keeps only those not yet held and launches
 * one request for them. refreshRows rebuilds one card per pending item, with its title, status and
 * reason. It runs on create and again on every resume, so the cards follow grants made in the
 * dialog or in system settings.
 */
package com.cyvinix.one4widgets;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.widget.ui.ActionClickListener;
import app.widget.ui.ClickDispatcher;
import app.widget.ui.ResultCallback;

import app.widget3.PermissionItem;
import app.widget3.PermissionSetupUtils;
import app.widget3.WidgetTheme;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class PermissionSetupActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires; results go to a ResultCallback built with this activity.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ResultCallback(1, this)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setup);

        Object permissionItems = PermissionSetupUtils.permissionItems;
        // The flag is written as soon as the screen opens, before any grant or tap on done, so
        // merely reaching this screen counts as finishing the flow; apply writes it
        // asynchronously.
        getSharedPreferences("one4widgets_prefs", 0)
                .edit().putBoolean("perm_flow_done", true).apply();

        ((TextView) findViewById(R.id.perm_done)).setOnClickListener(new ClickDispatcher(4, this));

        // Items whose runtimePermission is null cannot go through the system dialog and are
        // skipped here; the rows show them with the open-settings prompt instead.
        ArrayList<PermissionItem> pending = PermissionSetupUtils.getPendingPermissions(this);
        ArrayList<String> runtimes = new ArrayList<>();
        for (PermissionItem item : pending) {
            String permission = item.runtimePermission;
            if (permission != null) {
                runtimes.add(permission);
            }
        }
        ArrayList<String> filtered = new ArrayList<>();
        for (String permission : runtimes) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for held permissions, so only
            // missing ones are kept.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                filtered.add(permission);
            }
        }
        // Two items may share one runtime permission; distinct keeps first-seen order, so [A, B,
        // A] becomes [A, B] and each is requested once.
        Collection<String> distinct = CollectionsKt.distinct(filtered);
        // When nothing is missing, no dialog is shown.
        if (!distinct.isEmpty()) {
            String[] permissions = distinct.toArray(new String[0]);
            permissionLauncher.launch(permissions, null);
        }

        refreshRows();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding here shows grants made while the activity was paused, for example after
        // returning from system settings.
        refreshRows();
    }

    public final void refreshRows() {
        LinearLayout container = findViewById(R.id.perm_rows);
        if (container == null) return;
        // Old rows are cleared first so repeated refreshes do not stack duplicates.
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;

        Object permissionItems = PermissionSetupUtils.permissionItems;
        ArrayList<PermissionItem> pending = PermissionSetupUtils.getPendingPermissions(this);
        for (PermissionItem item : pending) {
            // isGranted is a function of the context, so it is evaluated afresh on each refresh.
            boolean isOk = (Boolean) ((Function1) item.isGranted).invoke(this);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setBackgroundResource(R.drawable.card_background);
            // dp sizes are multiplied by density and truncated: at density 2.75, 16dp gives 44px
            // and 14dp gives 38px (38.5 cut down).
            int pad = (int) (16 * density);
            row.setPadding(pad, (int) (14 * density), pad, (int) (14 * density));
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLp.bottomMargin = (int) (10 * density);
            row.setLayoutParams(rowLp);

            // Header line: title and status
            LinearLayout header = new LinearLayout(this);
            header.setGravity(Gravity.CENTER_VERTICAL);
            TextView title = new TextView(this);
            title.setText(getString(item.titleRes));
            title.setTextColor(getColor(R.color.text_primary));
            title.setTextSize(16);
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            title.setLayoutParams(titleLp);
            header.addView(title);

            TextView status = new TextView(this);
            int statusRes;
            // Granted items show the granted text; otherwise items with a runtime permission show
            // the grant prompt, and the rest show the open-settings prompt.
            if (isOk) {
                statusRes = R.string.perm_granted;
            } else if (item.runtimePermission != null) {
                statusRes = R.string.perm_grant;
            } else {
                statusRes = R.string.perm_open_settings;
            }
            status.setText(getString(statusRes));
            status.setTextSize(13);
            status.setTypeface(status.getTypeface(), Typeface.BOLD);
            int color;
            // Granted status uses a fixed color; any other status uses the theme's accent color
            // for this context.
            if (isOk) {
                color = -13318311;
            } else {
                ThreadLocal localCache = WidgetTheme.currentWidgetId;
                color = WidgetTheme.getAccentColor(this);
            }
            status.setTextColor(color);
            header.addView(status);
            row.addView(header);

            // Reason
            TextView reason = new TextView(this);
            reason.setText(getString(item.reasonRes));
            reason.setTextColor(getColor(R.color.text_secondary));
            reason.setTextSize(13);
            reason.setPadding(0, (int) (4 * density), 0, 0);
            row.addView(reason);

            // Only rows still lacking their grant get a click listener; granted rows do nothing
            // when tapped.
            if (!isOk) {
                row.setOnClickListener(new ActionClickListener(item, 4, this));
            }
            container.addView(row);
        }
    }
}
