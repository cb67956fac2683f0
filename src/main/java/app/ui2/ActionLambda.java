package app.ui2;

import I.k0_2;

import e7.f1_2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapter.m_2;

// Single-argument lambda whose behaviour is selected by kind.
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * What first, second and third hold depends on kind, and each case casts them, so a wrong
     * combination fails with ClassCastException only when invoked.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 12:
                {
                    List products = (List) arg;
                    f1_2 helper = (f1_2) ((m_2) this.first).o;
                    LinkedHashMap found = (LinkedHashMap) second;
                    k0_2 listener = (k0_2) third;
                    f1_2.c(helper, new N1.k(8, found, products, listener));
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("ActionLambda kind " + kind);
        }
    }
}
