package app.widget3;

import app.widget.callbacks.WallpaperClickAction;
import functions.Function1;
import pairs.LazyHolder;
import kotlin.jvm.internal.Intrinsics;
import util.NumberUtils;

public final class ProviderRegistration {
    public final boolean enabled;
    public final LazyHolder info;
    public final Function1 render;
    public final Class providerClass;

    /**
     * provider and render are the names reported by the null checks; info is built lazily on first
     * access, not during construction.
     */
    public ProviderRegistration(Class providerClass, boolean enabled, Function1 render) {
        Intrinsics.checkNotNullParameter(providerClass, "provider");
        Intrinsics.checkNotNullParameter(render, "render");
        this.providerClass = providerClass;
        this.enabled = enabled;
        this.render = render;
        this.info = NumberUtils.lazy(new WallpaperClickAction(13, this));
    }
}
