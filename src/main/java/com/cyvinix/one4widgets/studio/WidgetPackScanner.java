package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds installed widget packs, tries to load each one, and returns the messages of the loads that
 * failed.
 */
public final class WidgetPackScanner extends n8.i_2 implements u8.e_2 {
    public Object scope;
    public final Context context;

    public WidgetPackScanner(Context context, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final l8.d_2 create(Object scope, l8.d_2 continuation) {
        WidgetPackScanner scanner = new WidgetPackScanner(this.context, continuation);
        scanner.scope = scope;
        return scanner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetPackScanner) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        F8.B_2 scope = (F8.B_2) this.scope;
        Context context = this.context;
        v8.k.f(context, "context");
        // Installed packs declare an activity for this action
        List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(new Intent("com.cyvinix.one4widgets.PACK"), 128);
        v8.k.e(activities, "queryIntentActivities(...)");
        // A package that declares several matching activities is added once per activity.
        ArrayList<String> packageNames = new ArrayList<>(i8.o_2.q0(activities, 10));
        for (ResolveInfo info : activities) {
            packageNames.add(info.activityInfo.packageName);
        }
        ArrayList<String> errors = new ArrayList<>();
        for (String packageName : (Iterable<String>) i8.m_2.E0(packageNames)) {
            Object loaded;
            // Each loadPack call is caught on its own, so one failing pack does not stop the rest
            // from loading.
            try {
                loaded = StudioPanels.loadPack(context, packageName);
            } catch (Throwable th) {
                loaded = y0.c_2.n(th);
            }
            Throwable failure = h8.m_2.a(loaded);
            String message = failure != null ? failure.getMessage() : null;
            // Failures without a message are dropped. An empty list means no pack failed or none
            // were found.
            if (message != null) {
                errors.add(message);
            }
        }
        return errors;
    }
}
