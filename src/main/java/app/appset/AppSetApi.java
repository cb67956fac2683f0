package app.appset;

import app.adapter.MultiRoleAdapter;
import app.api.ApiSettings;
import app.api.BaseApiClient;
import app.api.DefaultOptions;
import app.api.StatusException;
import app.appsetid.AppSetFeatures;
import app.appsetid.IdInfoSource;
import app.builders.TaggedBuilder;
import app.calls.CallBuilder;
import app.services.ApiFeature;
import app.services.AvailabilityChecker;
import app.services.TaggedTask;
import app.tagged.TaggedValue;
import app.tasks.AsyncResult;
import app.util.MathUtils;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class AppSetApi extends BaseApiClient implements IdInfoSource {
    public final Context context;
    public final AvailabilityChecker availability;
    public static final MultiRoleAdapter API = new MultiRoleAdapter("AppSet.API", new TaggedBuilder(1), new TaggedValue(4));

    public AppSetApi(Context context, AvailabilityChecker availabilityChecker) {
        super(context, API, DefaultOptions.none, ApiSettings.defaults);
        this.context = context;
        this.availability = availabilityChecker;
    }

    @Override
    public final AsyncResult fetchInfo() {
        if (this.availability.check(this.context, 212800000) == 0) {
            CallBuilder callBuilder = new CallBuilder();
            callBuilder.features = new ApiFeature[]{AppSetFeatures.primary};
            callBuilder.call = new TaggedTask(this);
            callBuilder.autoResolve = false;
            // autoResolve stays false, so failures go back to the caller without being resolved.
            callBuilder.methodKey = 27601;
            return submit(0, callBuilder.build());
        }
        // The failed task carries Status 17.
        return MathUtils.failedTask(new StatusException(new Status(17, null, null, null)));
    }
}
