/*
 * Registration record for a widget provider class that keeps an enabled flag and a render
 * function. A null provider class or render function is rejected at construction. Info is created
 * lazily through a callback that receives this registration, so it is computed only on first
 * access.
 */
package app.widget3;

import app.widget.callbacks.WallpaperClickAction;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ProviderRegistration {
    public final boolean enabled;
    public final Lazy info;
    public final Function1 render;
    public final Class providerClass;

    public ProviderRegistration(Class providerClass, boolean enabled, Function1 render) {
        Intrinsics.checkNotNullParameter(providerClass, "provider");
        Intrinsics.checkNotNullParameter(render, "render");
        this.providerClass = providerClass;
        this.enabled = enabled;
        this.render = render;
        this.info = LazyKt.lazy(new WallpaperClickAction(13, this));
    }
}
