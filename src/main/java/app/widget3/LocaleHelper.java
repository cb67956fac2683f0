/*
 * Resolves the app's chosen language to one of the supported tags and applies it on releases
 * before API 33. It also gives native display names for the tags. It asks for a widget refresh
 * when the language widgets were last drawn in differs from the current one. getAppLanguageTag
 * feeds both applyLocale and refreshWidgetsIfLocaleChanged.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleHelper {

    /**
     * Supported tags are tried in list order, so the first match in this list wins.
     */
    public static final List SUPPORTED_LANGUAGES;

    static {
        SUPPORTED_LANGUAGES = kotlin.collections.CollectionsKt.listOf(new String[]{"de", "en", "es", "fr", "id", "it", "ja", "ko", "pt-BR", "ru", "tr"});
    }

    public static void applyLocale(Context context) {
        // From API 33 the platform LocaleManager applies app locales, so nothing is done here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        String tag = getAppLanguageTag();
        // An empty tag means no app locale is set or none is supported, and the system locale is
        // left in place.
        if (tag.length() == 0) {
            return;
        }

        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);

        Resources resources = context.getApplicationContext().getResources();
        // The current configuration is copied and the copy changed, then pushed back through
        // updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static String getAppLanguageTag() {
        // The app locales as AppCompat stores them (the platform LocaleManager from API 33).
        androidx.core.os.LocaleListCompat locales = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales();
        androidx.core.os.LocaleListCompat appLocales = locales;

        if (appLocales.isEmpty()) {
            return "";
        }

        // Only the first of the app's locales is considered.
        Locale firstLocale = appLocales.get(0);
        if (firstLocale == null) {
            return "";
        }

        List languages = SUPPORTED_LANGUAGES;

        Object item = null;

        Iterator iterator = languages.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // The full tag is compared ignoring case, so "pt-br" matches "pt-BR".
                if (kotlin.text.StringsKt.equals((String) next, firstLocale.toLanguageTag(), true)) {
                    item = next;
                    break;
                }
            } else {
                break;
            }
        }

        String exactMatch = (String) item;
        if (exactMatch != null) {
            return exactMatch;
        }

        // Fallback by language alone. "pt-PT" has language "pt", which matches the "pt" before the
        // dash in "pt-BR". "en-GB" matches "en" because a tag without '-' is used whole.
        for (Object obj : languages) {
            String tag2 = (String) obj;
            String prefix = kotlin.text.StringsKt.substringBefore(tag2, '-', tag2);
            if (prefix.equals(firstLocale.getLanguage())) {
                item = obj;
                break;
            }
        }

        String prefixMatch = (String) item;
        // A locale matching nothing by either test, such as "zh-CN", gives "".
        return prefixMatch != null ? prefixMatch : "";
    }

    public static String getLanguageName(String tag) {
        switch (tag) {
            case "en":
                return "English";
            case "ko":
                return "\ud55c\uad6d\uc5b4";
            case "ja":
                return "\u65e5\u672c\u8a9e";
            case "de":
                return "Deutsch";
            case "es":
                return "Espa\u00f1ol";
            case "fr":
                return "Fran\u00e7ais";
            case "ru":
                return "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";
            case "it":
                return "Italiano";
            case "tr":
                return "T\u00fcrk\u00e7e";
            case "pt-BR":
                return "Portugu\u00eas (Brasil)";
            case "id":
                return "Bahasa Indonesia";
            default:
                return tag;
        }
    }

    public static void refreshWidgetsIfLocaleChanged(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE);
        String tag = getAppLanguageTag();
        if (tag.length() == 0) {
            // Falls back to the default locale's tag so there is always a value to compare.
            tag = Locale.getDefault().toLanguageTag();
        }

        // A missing entry reads as null and never equals a tag, so the first call always schedules
        // a refresh.
        if (Intrinsics.areEqual(prefs.getString("widgets_drawn_in", null), tag)) {
            return;
        }

        // The tag is stored before the refresh is scheduled, so a later call with the same
        // language returns early.
        prefs.edit().putString("widgets_drawn_in", tag).apply();

        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
    }
}
