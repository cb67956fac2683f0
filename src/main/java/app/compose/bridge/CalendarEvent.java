package app.compose.bridge;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioEditorHelpers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The calendar-events loader that LoaderContinuation re-enters, written from that one call (no other
 * file shows it; a plain reading of the names): load reads the phone's next calendar events with the
 * studio's calendar query (StudioEditorHelpers.loadEvents) on the IO dispatcher and returns them;
 * LoaderContinuation holds its state while the query runs.
 */
public final class CalendarEvent {
    public final Object load(Context context, Continuation continuation) {
        LoaderContinuation state;
        if (continuation instanceof LoaderContinuation && (((LoaderContinuation) continuation).suspendState & Integer.MIN_VALUE) != 0) {
            state = (LoaderContinuation) continuation;
            state.suspendState -= Integer.MIN_VALUE;
        } else {
            state = new LoaderContinuation(this, continuation);
        }
        Object result = state.result;
        switch (state.suspendState) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.suspendState = 1;
                // Suspended, this hands back COROUTINE_SUSPENDED; the events come through case 1.
                return BuildersKt.withContext(Dispatchers.getIO(),
                        (Function2) (scope, query) -> StudioEditorHelpers.loadEvents(context, System.currentTimeMillis()), state);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
