// Kinds of app/widget/action/StudioContentLambda that no file of the program constructs, moved verbatim; left out of
// the build (README): library copies that reach what the served library (Compose 1.7.5, material3 1.3.1) keeps
// private, or a copy of it that can't compile. Kind 1: BoxWithConstraints' measure block (builds the private
// BoxWithConstraintsScopeImpl); kind 3: the lazy layout's measure block (builds E.L_2, the lazy layout's measure scope, a copy of foundation's
// LazyLayoutMeasureScopeImpl that Java can't compile: the interface's measure is a mangled name); kind 4: the
// lazy layout's saveable state holder (the private SaveableStateHolderImpl and its parent registry); kind 5:
// ReusableContentHost with ComposerImpl's deactivateToEndGroup inlined (the composer's private reader, node index and
// change list); kind 11: a slider drag (SliderState's private rawOffset and pressOffset states).
package app.widget.action;

final class StudioContentLambdaUncalled {
    public final int id;
    public final Object first;
    public final Object second;

    public StudioContentLambdaUncalled(Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order is the reverse of the fields: the content goes into first.
     */
    public StudioContentLambdaUncalled(Object second, androidx.compose.runtime.internal.ComposableLambda content, int id) {
        this.id = id;
        this.second = second;
        this.first = content;
    }

    /**
     * The flags argument is not stored; only id, second and content are kept.
     */
    public StudioContentLambdaUncalled(Object second, androidx.compose.runtime.internal.ComposableLambda content, int ignoredFlags, int id) {
        this.id = id;
        this.second = second;
        this.first = content;
    }

    public StudioContentLambdaUncalled(Object first, Object second, int ignoredFlags, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    public final Object invoke(Object arg1, Object arg2) {
        switch (this.id) {
            case 1:
                E0.Z_2 Subcompose = (E0.Z_2) arg1;
                long constraints = ((b1.a_2) arg2).a;
                B.v_2 subcomposeScope = new B.v_2(Subcompose, constraints);
                // Wraps first in an id-0 instance that is passed the new scope, so the subcomposed
                // content receives the constraints of this pass.
                StudioContentLambda content = new StudioContentLambda(this.first, 0, subcomposeScope);
                boolean allowGroupSkipping = true;
                List measurables = Subcompose.m0(unit, new e0.a_2(content, allowGroupSkipping, -1945019079));
                return ((E0.F_2) this.second).b(Subcompose, measurables, constraints);
            case 3:
                androidx.compose.ui.layout.SubcomposeMeasureScope layout = (androidx.compose.ui.layout.SubcomposeMeasureScope) arg1;
                long j2 = StudioContentGlue.constraints(arg2);
                E.F_2 itemFactory2 = (E.F_2) this.first;
                E.L_2 scope = new E.L_2(itemFactory2, layout);
                return (androidx.compose.ui.layout.MeasureResult) ((kotlin.jvm.functions.Function2) this.second).invoke(scope, StudioContentGlue.constraints(j2));
            case 4:
                W.p_2 composer3 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer3.x()) {
                    composer3.Q(-796080049);
                    f0.g_2 holder = (f0.g_2) y0.c_2.y(new Object[0], f0.g_2.d, f0.h_2.n, composer3, 3072, 4);
                    holder.c = (f0.j) composer3.k(f0.l_2.a);
                    composer3.p(false);
                    E.e0_2 state = (E.e0_2) this.second;
                    state.b.setValue(holder);
                    ((e0.a_2) this.first).e(state, composer3, 0);
                } else {
                    composer3.K();
                }
                return unit;
            case 5:
                W.p_2 composer4 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer4.x()) {
                    Boolean active = (Boolean) ((E0.t_2) this.first).f.getValue();
                    boolean isActive = active;
                    composer4.T(active);
                    boolean activeChanged = composer4.g(isActive);
                    composer4.Q(-869707859);
                    if (isActive) {
                        ((kotlin.jvm.functions.Function2) this.second).invoke(composer4, 0);
                    } else {
                        // A nonzero k_2 never continues past this point, because the message call
                        // is followed by throw null.
                        if (composer4.k_2 != 0) {
                            W.d_2.v("No nodes can be emitted before calling dactivateToEndGroup");
                            throw null;
                        }
                        if (!composer4.O) {
                            // When the active flag is unchanged, J() is called; when it changed,
                            // the range from groupStart to groupEnd is handled through the change
                            // list and the reader moves on.
                            if (!activeChanged) {
                                composer4.J();
                            } else {
                                W.v0_2 reader = composer4.F;
                                int groupStart = reader.g;
                                int groupEnd = reader.h;
                                X.b_2 changeListWriter = composer4.L;
                                changeListWriter.d(false);
                                X.a_2 changeList = changeListWriter.b;
                                changeList.j.Y(X.f_2.c);
                                W.d_2.r(composer4.r, groupStart, groupEnd);
                                composer4.F.m();
                            }
                        }
                    }
                    composer4.p(false);
                    // Clears the pair only when x is set and the reader index matches y, and
                    // resets y to -1.
                    if (composer4.x && composer4.F.i == composer4.y) {
                        composer4.y = -1;
                        composer4.x = false;
                    }
                    composer4.p(false);
                } else {
                    composer4.K();
                }
                return unit;
            case 11:
                float firstValue = ((Number) arg1).floatValue();
                float secondValue = ((Number) arg2).floatValue();
                // Both values go into the range state, and only firstValue is also recorded in
                // second.m.
                U.t_2 rangeState = ((U.s_2) this.first).a;
                ((W.Y_2) rangeState.l).h(firstValue);
                ((W.Y_2) rangeState.m).h(secondValue);
                ((v8.t_2) this.second).m = firstValue;
                return unit;
        }
    }
}
