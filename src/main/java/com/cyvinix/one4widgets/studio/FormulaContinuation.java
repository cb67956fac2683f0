/*
 * Holds the suspended state of StudioRepository.saveDocument. invokeSuspend stores the resumed
 * value in lastResult, ORs Integer.MIN_VALUE into stateBits and re-enters saveDocument with the
 * captured repository, a null document and this continuation, so saveDocument can read the state
 * held here.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormulaContinuation extends ContinuationImpl {
    public Object lastResult;
    public final StudioRepository outer;
    public int stateBits;
    public WidgetDocument document;
    public StudioRepository runner;

    public FormulaContinuation(StudioRepository repository, ContinuationImpl completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return StudioRepository.saveDocument(this.outer, null, this);
    }
}
