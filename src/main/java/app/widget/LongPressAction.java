package app.widget;

import android.view.View;

public final class LongPressAction implements View.OnLongClickListener {
    public final v8.l_2 action;

    public LongPressAction(u8.a_2 action) {
        this.action = (v8.l_2) action;
    }

    @Override
    public final boolean onLongClick(View view) {
        v8.l_2 function = this.action;
        v8.k.f(function, "$it");
        ((u8.a_2) function).a();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
