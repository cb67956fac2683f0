// Stand-in for the app set ID library's service call (play-services-appset 16.1.0 serves it only for
// its own client class, and the app's copy of the service, AppSetService, holds no call): the remote
// call that app/appset/AppSetApi runs once its client is connected. It hands the request on to the
// served library's public client, which asks Play services or keeps a local app set ID.
package app.services;

import app.appset.AppSetApi;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaggedTask implements RemoteCall {
    public final AppSetApi api;

    public TaggedTask(AppSetApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object client, Object source) {
        TaskCompletionSource result = (TaskCompletionSource) source;
        AppSet.getClient(api.context).getAppSetIdInfo().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                result.setResult(task.getResult());
            } else {
                result.setException(task.getException());
            }
        });
    }
}
