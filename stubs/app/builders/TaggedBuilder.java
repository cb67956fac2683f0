// Stand-in for the app set ID library's client builder (play-services-appset 16.1.0 serves it, but
// package-private): the builder of app/appset/AppSetApi's API, which builds the app's copy of the
// library's service client, AppSetClient. Only the members the app and the served Api call.
package app.builders;

import android.content.Context;
import android.os.Looper;

import app.appset.AppSetClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class TaggedBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public TaggedBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // 300: the app set ID service's id among Play services' services.
        return new AppSetClient(context, looper, 300, settings, callbacks, failedListener);
    }
}
