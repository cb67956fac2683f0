/*
 * Static helpers that set layout width, height, margin and color-state tint on fixed view ids of a
 * RemoteViews, plus three identical wrappers around PackageManager.requestChecksums. Sizes are
 * passed in dp, except in the two reset methods. These RemoteViews setters and requestChecksums
 * exist only from Android 12 (API 31), so callers must check the platform level before calling
 * them.
 */
package app.widget3;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.S6_2;
import com.cyvinix.one4widgets.R;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class RemoteViewsLayouts {
    public static void setMcardArtWidth(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutWidth(R.id.mcard_art, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setWheelArtBoxWidth(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutWidth(R.id.mwheel_art_box, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setWheelBoxWidth(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutWidth(R.id.mwheel_box, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setWideColonBottomMargin(RemoteViews remoteViews, float f) {
        // Applies f dp as this view's top margin.
        remoteViews.setViewLayoutMargin(R.id.wide_colon_bottom, RemoteViews.MARGIN_TOP, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, S6_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Requests checksums for the named package without its split APKs. The int is the required
        // checksum types bitmask and the list holds the trusted installer certificates; results
        // arrive at the listener.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void resetWidgetRootWidth(RemoteViews remoteViews) {
        // In pixel units, -1 equals MATCH_PARENT, so the root fills its parent again.
        remoteViews.setViewLayoutWidth(R.id.widget_root, -1.0f, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setWidgetRootWidth(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutWidth(R.id.widget_root, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setViewWidth(RemoteViews remoteViews, int i, float f) {
        remoteViews.setViewLayoutWidth(i, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setMusicProgressTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        // Calls the progress bar's setProgressTintList with the given color states.
        remoteViews.setColorStateList(R.id.music_progress, "setProgressTintList", colorStateList);
    }

    public static void requestPackageChecksumsAlt(PackageManager packageManager, String str, ArrayList arrayList, S6_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same call as requestPackageChecksums.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void resetWidgetRootHeight(RemoteViews remoteViews) {
        // -1 in pixels is MATCH_PARENT, restoring the root's full height.
        remoteViews.setViewLayoutHeight(R.id.widget_root, -1.0f, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setWidgetRootHeight(RemoteViews remoteViews, float f) {
        remoteViews.setViewLayoutHeight(R.id.widget_root, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void setViewHeight(RemoteViews remoteViews, int i, float f) {
        remoteViews.setViewLayoutHeight(i, f, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void requestPackageChecksumsLegacy(PackageManager packageManager, String str, ArrayList arrayList, S6_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same call as requestPackageChecksums.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void clearWidgetRootTint(RemoteViews remoteViews) {
        // Passing null removes any background tint set on the root.
        remoteViews.setColorStateList(R.id.widget_root, "setBackgroundTintList", null);
    }
}
