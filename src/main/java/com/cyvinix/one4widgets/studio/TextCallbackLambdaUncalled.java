package com.cyvinix.one4widgets.studio;

/**
 * TextCallbackLambda's default kind, moved verbatim: a copy of Compose's snapshot code (a new
 * read-only snapshot under the snapshot lock) that no file constructs, over Compose internals
 * (g0.*) in no file. Listed in build/excluded.txt, never built.
 */
public final class TextCallbackLambdaUncalled {
    public final kotlin.jvm.functions.Function1 target;

    public TextCallbackLambdaUncalled(kotlin.jvm.functions.Function1 target) {
        this.target = target;
    }

    public final Object invoke(Object obj) {
                g0.k idSet = (g0.k) obj;
                int id;
                // The shared counter is read and incremented under the lock, so concurrent callers
                // never get the same id.
                synchronized (g0.m_2.b) {
                    id = g0.m_2.d;
                    g0.m_2.d = id + 1;
                }
                return new g0.f_2(id, idSet, this.target);
    }
}
