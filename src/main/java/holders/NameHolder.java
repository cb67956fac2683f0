package holders;

import android.content.Context;

import app.widget3.WidgetHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback holding one name. Kind 5 (the unlock sheet's watch-ad reward, LocationClickListener):
 * the name is a widget provider's class name, unlocked on its own for the context it is given.
 */
public final class NameHolder implements Function1<Object, Object> {
    public final String name;
    public final int kind;

    public NameHolder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        if (kind != 5) {
            throw new IllegalStateException("NameHolder kind " + kind);
        }
        WidgetHelper.unlockProvider((Context) context, name);
        return Unit.INSTANCE;
    }
}
