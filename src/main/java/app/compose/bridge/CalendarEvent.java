package app.compose.bridge;

import android.content.Context;

import app.widget.ContextCoroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The calendar loader that LoaderContinuation re-enters, written from that one call: the first
 * commit's calendar summary (app.widget.CalendarSummaryUpdater) names the same load
 * "CalendarEvent(context)" on the IO dispatcher, the calendar list that ContextCoroutine reads
 * (WidgetUtils.getCalendarList), so load returns that list; LoaderContinuation holds its state
 * while the query runs.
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
                // Suspended, this hands back COROUTINE_SUSPENDED; the calendars come through case 1.
                return BuildersKt.withContext(Dispatchers.getIO(), new ContextCoroutine(context, null), state);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
