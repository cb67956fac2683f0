// Kinds/members of WidgetLambdas that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the constants of kinds 0 to 5 (frame-layout factory, item and span factories, name, id and width
// selectors) and their branches. WidgetBrowserComponents uses only kinds 6 to 10.
package app.catalog;

import android.content.Context;
import android.widget.FrameLayout;

final class WidgetLambdasUncalled {
    public static final WidgetLambdas FRAME_LAYOUT_FACTORY = new WidgetLambdas(1, 0);
    public static final WidgetLambdas ITEM_FACTORY = new WidgetLambdas(1, 1);
    public static final WidgetLambdas SPAN_FACTORY = new WidgetLambdas(1, 2);
    public static final WidgetLambdas NAME_SELECTOR = new WidgetLambdas(1, 3);
    public static final WidgetLambdas ID_SELECTOR = new WidgetLambdas(1, 4);
    public static final WidgetLambdas WIDTH_SELECTOR = new WidgetLambdas(1, 5);
            case 0: {
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
                return new FrameLayout(context);
            }
            case 1: {
                h8.j pair = (h8.j) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                // The pair's n part is cast to String, so any other type throws
                // ClassCastException.
                return (String) pair.n;
            }
            // Kinds 2 to 5 all produce the same value, whatever receiver is passed.
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((D.u_2) obj, "$this$item");
                return new D.b_2(P4.a_2.a(D.u_2.b));
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((D.u_2) obj, "$this$item");
                return new D.b_2(P4.a_2.a(D.u_2.b));
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((D.u_2) obj, "$this$item");
                return new D.b_2(P4.a_2.a(D.u_2.b));
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((D.u_2) obj, "$this$item");
                return new D.b_2(P4.a_2.a(D.u_2.b));
}
