package com.cyvinix.one4widgets.studio;

import n8.i_2;

/**
 * Clears the notice, and the active session, when the current notice belongs to a document other
 * than this one.
 */
public final class StaleSessionCleanup extends i_2 implements u8.e_2 {
    public final WidgetDocument $document;
    public final W.V_2 $sessionState;
    public final T.w2_2 $sessionStore;

    public StaleSessionCleanup(WidgetDocument widgetDocument, T.w2_2 sessionStore, W.V_2 mutableState, l8.d_2 completion) {
        super(2, completion);
        this.$document = widgetDocument;
        this.$sessionStore = sessionStore;
        this.$sessionState = mutableState;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 completion) {
        // Every call builds a fresh instance, so runs never share state.
        return new StaleSessionCleanup(this.$document, this.$sessionStore, this.$sessionState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StaleSessionCleanup) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        W.V_2 mutableState = this.$sessionState;
        DocumentNotice notice = (DocumentNotice) mutableState.getValue();
        // A null notice, or one without a document, leaves both the store and the state alone.
        if ((notice != null ? notice.document : null) != null) {
            DocumentNotice current = (DocumentNotice) mutableState.getValue();
            // Dismiss the session that belongs to another document
            if (!v8.k.b(current != null ? current.document : null, this.$document)) {
                T.t2_2 activeSession = (T.t2_2) this.$sessionStore.b.getValue();
                // a() runs on the active session, when there is one, before the notice is cleared.
                if (activeSession != null) {
                    activeSession.a();
                }
                mutableState.setValue(null);
            }
        }
        return h8.z_2.a;
    }
}
