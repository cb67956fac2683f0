/*
 * Requests app set ID information through Google Play services as a task. The constructor
 * registers this client under the shared API descriptor with no options and default settings.
 * getAppSetIdInfo first asks the availability checker whether Play services meets a fixed minimum
 * version. Only when that check returns 0 does it build a read call that runs a TaggedTask bound
 * to this instance. Otherwise it returns a task that has already failed with an ApiException
 * carrying status code 17, and nothing is sent to the service.
 */
package app.appset;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.appset.zze;
import com.google.android.gms.appset.AppSetIdClient;
import app.builders.TaggedBuilder;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import app.services.TaggedTask;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.tasks.Task;
import app.util.MathUtils;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class AppSetApi extends GoogleApi implements AppSetIdClient {
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    /**
     * One descriptor is shared by every instance and passed to the superclass; it pairs the name
     * with a TaggedBuilder and a new client key.
     */
    public static final Api API = new Api("AppSet.API", new TaggedBuilder(1), new ClientKey());

    public AppSetApi(Context context, GoogleApiAvailabilityLight availabilityChecker) {
        super(context, API, ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availabilityChecker;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // isGooglePlayServicesAvailable returns 0 (success) only when an installed Play services
        // is at least the given version.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            TaskApiCall.Builder callBuilder = TaskApiCall.builder();
            callBuilder.setFeatures(new Feature[]{zze.zza});
            callBuilder.run(new TaggedTask(this));
            // With auto-resolution off, a service lacking the declared feature makes the call fail
            // instead of trying to resolve it.
            callBuilder.setAutoResolveMissingFeatures(false);
            callBuilder.setMethodKey(27601);
            // doRead queues the built call as a read on this API's connection.
            return doRead(callBuilder.build());
        }
        return MathUtils.failedTask(new ApiException(new Status(17, null, null)));
    }
}
