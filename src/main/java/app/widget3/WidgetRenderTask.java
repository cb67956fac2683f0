/*
 * Renders each placed widget in MinuteTicker's descriptor list as a Kotlin function with no
 * arguments. It reports through a shared BooleanRef whether any listed widget is placed at all.
 */
package app.widget3;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

public final class WidgetRenderTask extends Lambda implements Function0 {
    /**
     * Set to true when a listed widget is placed, even if its render is then skipped. invoke never
     * sets it back to false, so the caller supplies its starting value.
     */
    public final Ref.BooleanRef $active;
    public final Context $context;
    public final boolean $force;
    public final boolean $manual;

    public WidgetRenderTask(Context context, Ref.BooleanRef compassState, boolean z, boolean z2) {
        super(0);
        this.$context = context;
        this.$active = compassState;
        this.$force = z;
        this.$manual = z2;
    }

    @Override
    public final Object invoke() {
        List widgetDescriptorList = MinuteTicker.getWidgetDescriptorList();
        Context context = this.$context;
        Iterator it = widgetDescriptorList.iterator();
        while (it.hasNext()) {
            ProviderRegistration providerRegistration = (ProviderRegistration) it.next();
            Class cls = providerRegistration.providerClass;
            if (MinuteTicker.isWidgetPlaced(context, cls, false)) {
                this.$active.element = true;
                // A placed registration whose enabled flag is true is skipped unless force or
                // manual is set; one with enabled set to false always renders.
                if (!providerRegistration.enabled || this.$force || this.$manual) {
                    try {
                        providerRegistration.render.invoke(context);
                    } catch (Exception e) {
                        Log.w("MinuteTicker", "Render failed for " + providerRegistration.providerClass.getSimpleName(), e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
