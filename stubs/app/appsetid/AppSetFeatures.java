package app.appsetid;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the feature constants of the app set ID library (not served): the one feature its
 * service offers, and the list a client of it declares. Only the members the app reads.
 */
public final class AppSetFeatures {
    public static final Feature primary = new Feature("app_set_id", 1L);
    public static final Feature[] all = {primary};

    private AppSetFeatures() {
    }
}
