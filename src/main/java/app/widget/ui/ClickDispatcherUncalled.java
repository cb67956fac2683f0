// Kinds/members of ClickDispatcher that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kind 11 (completing a Play in-app update, a copy of Play Core's AppUpdateManager internals under
// invented names), 13 (a WidgetActions click), 14 to 16 and the default kind (Material components' own date-picker
// and text-field end-icon listeners under invented names). Files build ClickDispatcher with kinds 0 to 6, 8, 9, 10, 12.
package app.widget.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.cyvinix.one4widgets.AdGuardConfigActivity;
import com.cyvinix.one4widgets.FolderAppsConfigActivity;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.QuoteActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.YourWidgetsActivity;
import app.catalog.WidgetActions;
import app.promo.WallpaperAdapter;
import app.widget.CustomizeFragment;
import app.widget.render.WidgetUpdater;
import app.widget3.SlotView;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;
import java.util.List;

/**
 * Routes a view click by kind to one of several handlers on target, each cast to the type that
 * kind expects. Kind 11 reads and clears the static WidgetUtils.cachedSettings, then either
 * reports error code -9 or posts a request built from the package name. Kind 15 empties an edit
 * text, and the default kind flips a field between hidden and plain text.
 */
final class ClickDispatcherUncalled {
    /**
     * Picks the branch in onClick; any value other than 11 and 13 to 16 takes the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type on each branch, so a target that does not match its kind throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickDispatcherUncalled(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onClick(View v) {
        switch (kind) {
            case 11:
                // Drop the stored install listener, then complete the pending in-app update.
                final C5.e_2 mgr = (C5.e_2) target;
                // A static shared with WidgetUtils; it is cleared even when null so a later click
                // never hands the same value to mgr.b twice.
                final SlotView cachedSettings = WidgetUtils.cachedSettings;
                if (cachedSettings != null) mgr.b(cachedSettings);
                WidgetUtils.cachedSettings = null;
                final String packageName = mgr.c.getPackageName();
                final C5.k service = mgr.a;
                final D5.r_2 connection = service.a;
                // With no connection in service.a, nothing is posted and the click ends in the -9
                // error path.
                if (connection == null) {
                    final Object[] errorArgs = {-9};
                    final D5.l_2 logger = C5.k.e;
                    // The message is formatted only when the PlayCore tag allows ERROR logging,
                    // while the -9 object is passed on either way.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", D5.l_2.m(logger.n, "onError(%d)", errorArgs));
                    }
                    L3.S_2.w(new G5.a_2(-9));
                } else {
                    final Object[] updateArgs = {packageName};
                    C5.k.e.l("completeUpdate(%s)", updateArgs);
                    // One completion object is passed in both callback positions of both requests,
                    // and the mode-1 request travels inside the mode-2 wrapper posted to the
                    // connection's handler.
                    final b5.h_2 completion = new b5.h_2();
                    final C5.g_2 request = new C5.g_2(service, completion, completion, packageName, 1);
                    final C5.g_2 wrapped = new C5.g_2(connection, completion, completion, request, 2);
                    connection.a().post(wrapped);
                }
                break;
            case 13:
                ((WidgetActions) target).invoke();
                break;
            case 14:
                ((com.google.android.material.datepicker.l_2) target).Q();
                throw null;
            case 15:
                final z5.d_2 th = (z5.d_2) target;
                // Only runs when th.i is set; a null text is not cleared, and q() is then skipped
                // as well.
                if (th.i != null) {
                    final Editable text = th.i.getText();
                    if (text != null) text.clear();
                    th.q();
                }
                break;
            case 16:
                ((z5.j) target).u();
                break;
            default:
                final z5.v_2 ph = (z5.v_2) target;
                if (ph.f != null) {
                    // Read before the change so the cursor keeps its place; getSelectionEnd gives
                    // -1 with no selection, and the check on 501 then skips restoring it.
                    final int selection = ph.f.getSelectionEnd();
                    // Toggles: a password field becomes plain text, and any other transformation,
                    // none included, becomes a password mask.
                    if (ph.f != null && ph.f.getTransformationMethod()
                            instanceof PasswordTransformationMethod) {
                        ph.f.setTransformationMethod(null);
                    } else {
                        ph.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) ph.f.setSelection(selection);
                    ph.q();
                }
                break;
        }
    }
}
