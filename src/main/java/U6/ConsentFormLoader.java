/*
 * Listens for the result of a consent information update and, on success, decides whether a form
 * is needed at all. If a() on the component's consent information is already true, it reports
 * straight through ConsentFormShower. Otherwise it stamps the request time, assembles a form
 * object from the component's bindings and gives that form a show task and a failure callback.
 * Both of those are built around the same ConsentFormShower instance.
 */
package U6;

import android.app.Activity;

import com.google.android.ump.FormError;

import com.google.android.gms.internal.consent_sdk.D_2;
import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.e_2;
import com.google.android.gms.internal.consent_sdk.f_2;
import com.google.android.gms.internal.consent_sdk.k;
import com.google.android.gms.internal.consent_sdk.m0_2;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.consent_sdk.x2;
import com.google.android.gms.internal.consent_sdk.y_2;
import com.google.android.ump.ConsentInformation;

import java.util.Queue;

import o.p1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Handles the outcome of a consent information update. On failure, onConsentInfoUpdateFailure forwards the error to the UI
 * thread through variant 1. On success, onConsentInfoUpdateSuccess loads the form and shows it.
 */
public final class ConsentFormLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The activity is used both to post results through runOnUiThread and to reach the component
     * through b_2.f.
     */
    public final Activity activity;
    public final Y0_2 consentInformation;
    public final ConsentSuccessHandler successHandler;
    public final Lambda callback;

    public ConsentFormLoader(Activity activity, Y0_2 consentInformation, ConsentSuccessHandler successHandler, Function1 callback, int variant) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.successHandler = successHandler;
        this.callback = (Lambda) callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Activity activity = this.activity;
        // Variant 1 reads the form error's message without a null check, so it must receive a non-null error.
        activity.runOnUiThread(new ConsentCallbackRunnable(this.consentInformation, this.successHandler, (Function1) this.callback, formError, 1));
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = this.activity;
        // Built before the branch so that the immediate path and the form path report through the
        // same listener, success handler and callback.
        ConsentFormShower consentFormShower = new ConsentFormShower(activity, this.consentInformation, this.successHandler, (Function1) this.callback);
        b_2 component = b_2.f(activity);
        // When a() on the component's consent information is already true, no form is loaded.
        // Dismissal is simulated with a null error, which variant 0 of ConsentCallbackRunnable
        // tolerates.
        if (((Y0_2) ((a3_2) component.h).d()).a()) {
            consentFormShower.onConsentFormDismissed(null);
            return;
        }
        ((Queue) ((y_2) ((a3_2) component.g).d()).i.get()).add(Long.valueOf(System.currentTimeMillis()));
        o_2 formProvider = (o_2) ((a3_2) component.e).d();
        D_2.a();
        n_2 showTask = new n_2(activity, consentFormShower);
        x2 failureCallback = new x2(3, consentFormShower);
        formProvider.getClass();
        D_2.a();
        p_2 formSource = (p_2) formProvider.c.get();
        // With no form source in provider field c, the failure callback receives an error carrying
        // the message "No available form can be built." and the code 3, and the form is never
        // assembled.
        if (formSource == null) {
            failureCallback.a(new m0_2("No available form can be built.", 3).a());
            return;
        }
        c_2 formFactory = (c_2) formProvider.a.d();
        formFactory.getClass();
        b_2 factoryComponent = formFactory.a;
        x2 appModule = (x2) factoryComponent.b;
        // The pieces below are wired from the factory component's fields in a fixed order. Each
        // field is cast to the exact type its constructor takes, so a field holding another type
        // fails here with ClassCastException.
        a3_2 subService = a3_2.a(new e_2(appModule, 2));
        x2 formModule = new x2(8, formSource);
        x2 formHolder = new x2(7);
        l4.n_2 registry = new l4.n_2(
                (x2) factoryComponent.b,
                subService,
                (a3_2) factoryComponent.f,
                (f_2) factoryComponent.i,
                formHolder,
                (a3_2) factoryComponent.c);
        n_2 formBinding = new n_2(subService, registry);
        a3_2 formProviderBinding = a3_2.a(new p1_2(
                (x2) factoryComponent.b,
                (a3_2) factoryComponent.d,
                subService,
                (a3_2) factoryComponent.c,
                formModule,
                formBinding,
                (a3_2) factoryComponent.g));
        // The newly made holder must not already carry a binding. If one is present the method
        // throws IllegalStateException instead of replacing it; otherwise the new binding is
        // stored.
        a3_2 existingBinding = (a3_2) formHolder.n;
        if (existingBinding != null) {
            throw new IllegalStateException();
        }
        formHolder.n = formProviderBinding;
        // The form is taken from the holder, its flag n is set to true, and then it is given the
        // show task and the failure callback built above.
        k form = (k) formHolder.d();
        form.n = true;
        form.b(showTask, failureCallback);
    }
}
