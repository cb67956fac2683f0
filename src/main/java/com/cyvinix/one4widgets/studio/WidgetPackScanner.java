/*
 * Coroutine body that finds installed packages offering an activity for the pack intent action,
 * tries to load each one through StudioPanels.loadPack, and returns the messages of the loads that
 * failed. Package names are gathered in query order with duplicates removed, so each package loads
 * once. Failures are caught per package, so one failing pack does not stop the rest. The list is
 * empty when no package is found or no failure carries a message.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class WidgetPackScanner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed in; invokeSuspend reads it back as a CoroutineScope.
     */
    public Object scope;
    public final Context context;

    public WidgetPackScanner(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // create copies the context and stores the scope on the new instance, so each invoke runs
        // on its own object.
        WidgetPackScanner scanner = new WidgetPackScanner(this.context, continuation);
        scanner.scope = scope;
        return scanner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetPackScanner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Installed packs declare an activity for this action
        List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(new Intent("com.cyvinix.one4widgets.PACK"), 128);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activities, "queryIntentActivities(...)");
        // Sized to the query result count, or 10 when the result is not a collection; it gets one
        // entry per matched activity, so a package can appear more than once.
        ArrayList<String> packageNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (ResolveInfo info : activities) {
            packageNames.add(info.activityInfo.packageName);
        }
        ArrayList<String> errors = new ArrayList<>();
        // distinct keeps first-occurrence order, so a package with several pack activities is
        // loaded once.
        for (String packageName : (Iterable<String>) kotlin.collections.CollectionsKt.distinct(packageNames)) {
            Object loaded;
            // Any Throwable from loadPack, errors included, becomes a Result failure instead of
            // leaving this loop.
            try {
                loaded = StudioPanels.loadPack(context, packageName);
            } catch (Throwable th) {
                loaded = kotlin.ResultKt.createFailure(th);
            }
            // A normal return from loadPack, whatever its value, gives no failure and adds
            // nothing.
            Throwable failure = loaded instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) loaded).exception : null;
            String message = failure != null ? failure.getMessage() : null;
            // A failure with a null message is dropped, so the list can be shorter than the number
            // of failed packs.
            if (message != null) {
                errors.add(message);
            }
        }
        // Returned as the coroutine result after a single pass with no suspension.
        return errors;
    }
}
