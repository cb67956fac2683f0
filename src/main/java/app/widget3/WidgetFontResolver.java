/*
 * Resolves the typeface configured for the widget currently rendering on this thread and applies
 * it to text typefaces. loadWidgetFont reads the "one4home.typography" bundle from the widget's
 * options and maps its family to a Typeface. It keeps the result in a per-thread FontState so
 * later calls on that thread skip the lookup. Custom fonts are opened from a content URI and
 * shared across threads in typefaceCache, keyed by font_key. applyWidgetFont and
 * applyWidgetFontAuto rebuild a caller's typeface on that base, keeping its weight or style.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.cyvinix.one4widgets.R;


import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetFontResolver {
    /**
     * Holds one FontState per thread, created on first use in loadWidgetFont.
     */
    public static final ThreadLocal threadFontState = new ThreadLocal();
    /**
     * Shared across all threads, so every access below happens inside synchronized
     * (typefaceCache).
     */
    public static final TypedLruMap typefaceCache = new TypedLruMap(0.75f, 4, 0, true);

    public static FontChoice loadWidgetFont(Context context) {
        ThreadLocal currentWidget = WidgetTheme.currentWidgetId;
        int widgetId = WidgetElements.currentWidgetId();
        // A widget id of zero or less means no widget is in scope. The method then returns null
        // without touching the per-thread state.
        if (widgetId > 0) {
            ThreadLocal stateHolder = threadFontState;
            FontState state = (FontState) stateHolder.get();
            if (state == null) {
                state = new FontState();
                stateHolder.set(state);
            }
            // The widget options are read once per thread; later calls reuse the result.
            if (state.resolved) {
                return state.choice;
            }
            // resolved is set before loading, so a missing bundle or a failed load is also
            // remembered. Later calls on this thread return the null choice without retrying.
            state.resolved = true;
            Object options;
            try {
                // Any Throwable becomes a Result failure, which the next line turns into null.
                options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId).getBundle("one4home.typography");
            } catch (Throwable e) {
                options = kotlin.ResultKt.createFailure(e);
            }
            BaseBundle typography = (Bundle) (options instanceof kotlin.Result.Failure ? null : options);
            if (typography != null) {
                // Only bundles with version 2 and enabled true are used. Version 1, or enabled
                // false, leaves the widget without a custom font.
                if (typography.getInt("version") != 2 || !typography.getBoolean("enabled")) {
                    typography = null;
                }
                if (typography != null) {
                    String family = typography.getString("family");
                    if (family != null) {
                        Typeface typeface;
                        switch (family) {
                            case "SYSTEM":
                                typeface = Typeface.DEFAULT;
                                break;
                            case "SORA":
                                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.sora_bold);
                                break;
                            case "INTER":
                                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.inter);
                                break;
                            case "MANROPE":
                                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.manrope_semibold);
                                break;
                            // Needs both font_uri and font_key. Falls back to manrope_semibold
                            // when either is missing, when the authority is not allowed, below API
                            // 26, or when loading fails.
                            case "CUSTOM":
                                {
                                    String fontUri = typography.getString("font_uri");
                                    Uri uri = fontUri != null ? Uri.parse(fontUri) : null;
                                    String fontKey = typography.getString("font_key");
                                    typeface = null;
                                    if (uri != null && fontKey != null) {
                                        Iterable hostPackages = kotlin.collections.CollectionsKt.listOf("com.cyvinix.one4home");
                                        // Each host package becomes an authority, e.g.
                                        // "com.cyvinix.one4home" gives
                                        // "com.cyvinix.one4home.widgetstudio".
                                        ArrayList authorities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hostPackages, 10));
                                        Iterator iterator = hostPackages.iterator();
                                        while (iterator.hasNext()) {
                                            authorities.add((String) iterator.next() + ".widgetstudio");
                                        }
                                        // Only fonts served by the host app's provider are loaded.
                                        if (kotlin.collections.CollectionsKt.contains(authorities, uri.getAuthority()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            // Holding the lock across lookup and load stops two
                                            // threads from loading the same key at once. Other
                                            // threads wait while the file is read.
                                            synchronized (typefaceCache) {
                                                typeface = (Typeface) typefaceCache.get(fontKey);
                                                if (typeface == null) {
                                                    Object loaded;
                                                    try {
                                                        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                                                        // A null descriptor means the provider returned
                                                        // nothing, so there is no typeface.
                                                        if (descriptor == null) {
                                                            loaded = null;
                                                        } else {
                                                            try {
                                                                loaded = new Typeface.Builder(descriptor.getFileDescriptor()).build();
                                                            } catch (Throwable e) {
                                                                // Closes the descriptor with the failure attached,
                                                                // then rethrows. The outer catch turns the failure
                                                                // into null.
                                                                kotlin.io.CloseableKt.closeFinally(descriptor, e);
                                                                throw e;
                                                            }
                                                            // The descriptor is closed only after build() has
                                                            // returned.
                                                            descriptor.close();
                                                        }
                                                    } catch (Throwable e) {
                                                        loaded = kotlin.ResultKt.createFailure(e);
                                                    }
                                                    typeface = (Typeface) (loaded instanceof kotlin.Result.Failure ? null : loaded);
                                                    if (typeface != null) {
                                                        // Only successful loads are cached, so a failing key
                                                        // is retried on the next thread that resolves it.
                                                        typefaceCache.put(fontKey, typeface);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (typeface == null) {
                                        typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.manrope_semibold);
                                    }
                                    break;
                                }
                            // An unrecognized family yields null, so the method returns null
                            // rather than a default font.
                            default:
                                typeface = null;
                                break;
                        }
                        if (typeface != null) {
                            // Storing the choice in the thread state lets later calls on this
                            // thread return it directly.
                            return state.choice = new FontChoice(family, typeface);
                        }
                    }
                }
            }
        }
        // Null tells callers to keep their own typeface.
        return null;
    }

    /**
     * When no widget font is resolved, the caller's typeface is returned unchanged. z forces at
     * least bold weight on API 28 and above.
     */
    public static Typeface applyWidgetFont(Context context, Typeface typeface, boolean z) {
        FontChoice loadWidgetFont = loadWidgetFont(context);
        if (loadWidgetFont == null) {
            return typeface;
        }
        int sdk = Build.VERSION.SDK_INT;
        Typeface base = loadWidgetFont.base;
        if (sdk >= Build.VERSION_CODES.P) {
            // From API 28, the caller's weight is kept, raised to at least 700 when z is set, and
            // clamped to 1..1000. Italic is also kept. For example, weight 400 with z true becomes
            // max(700, 400) = 700.
            Typeface create = Typeface.create(base, kotlin.ranges.RangesKt.coerceIn(z ? Math.max(FontStyle.FONT_WEIGHT_BOLD, typeface.getWeight()) : typeface.getWeight(), 1, FontStyle.FONT_WEIGHT_MAX), typeface.isItalic());
            return create;
        }
        // Below API 28, only the bold and italic style flags carry over, and z is ignored.
        Typeface create2 = Typeface.create(base, typeface.getStyle());
        return create2;
    }

    public static Typeface applyWidgetFontAuto(Context context, Typeface typeface) {
        // Derives the bold flag from the given typeface itself.
        return applyWidgetFont(context, typeface, typeface.isBold());
    }
}
