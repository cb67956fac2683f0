// Kinds/members of WidgetUtils that no file of the program constructs or calls, moved verbatim; left out of the build
// (README): the in-app update snackbar (an invented-name update manager), the contact photo file, the day-progress
// bar, progress ring, circular avatar and circle bitmaps, the media flags, the track info
// reader and the days-left text. No file names any of them. Also cachedSettings, read only by ClickDispatcher's
// uncalled kind 11.
package app.widget3;

import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SizeF;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import com.cyvinix.one4widgets.data.StockQuote;
import com.cyvinix.one4widgets.services.MusicListenerService;
import app.widget.render.WidgetRenderer5;
import app.widget.ui.ActionClickListener;
import app.widget.ui.ClickDispatcher;
import app.widget.ui.MainActivityProvider;
import app.widget.ui.Util;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WidgetUtilsUncalled {

    /**
     * Static and shared by the whole process; with no initialiser it reads as null until something
     * assigns it.
     */
    public static C5.e_2 cachedStore;

    /**
     * Returns only a path under the app's files directory in contact_photos; mkdirs creates that
     * folder when absent, but the png file itself is not created here. Equal keys always map to
     * the same file, and two keys with the same hashCode share one file.
     */
    public static File getContactPhotoFile(Context context, String contactKey) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "contact_photos");
        file.mkdirs();
        // A null contactKey throws NullPointerException here, after the folder has already been
        // made.
        int hashCode = contactKey.hashCode();
        c8.a_2.j(16);
        // File name is the unsigned hex form of the key's hash
        String fileName = Xp.o(F5.y_2.F(hashCode & 0xffffffffL, 16), ".png");
        return new File(file, fileName);
    }

    public static void showUpdateSnackbar(C5.e_2 updateManager, View view) {
        Context context = view.getContext();
        String string = context.getString(R.string.update_ready);
        ViewGroup viewGroup = null;
        // Find the nearest CoordinatorLayout or the content view to host the snackbar
        do {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context2 = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context2);
        // Both attribute resource ids must be present, not the -1 default, for the mtrl layout to
        // be inflated; if either is missing the design layout is used. The array is recycled
        // before inflation since only the two ids are needed.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(y5.h_2.C);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) from.inflate((resourceId != -1 && resourceId2 != -1) ? R.layout.mtrl_layout_snackbar_include :
                R.layout.design_layout_snackbar_include, viewGroup, false);
        y5.h_2 holder = new y5.h_2(context2, viewGroup, layout, layout);
        ((SnackbarContentLayout) holder.i.getChildAt(0)).getMessageView().setText(string);
        // -2 is both the starting display length and the value stored in k_2, and len is passed on
        // unchanged unless k_2 differs from -2.
        int len = -2;
        holder.k_2 = -2;
        String actionText = context.getString(R.string.update_restart);
        ClickDispatcher actionClickListener = new ClickDispatcher(11, updateManager);
        Button actionView = ((SnackbarContentLayout) holder.i.getChildAt(0)).getActionView();
        // With non-empty action text the button is shown (visibility 0) and wired through
        // ActionClickListener kind 13 to the dispatcher, and B records that an action exists;
        // empty text hides it (visibility 8) and drops the listener.
        if (!TextUtils.isEmpty(actionText)) {
            holder.B = true;
            actionView.setVisibility(0);
            actionView.setText(actionText);
            actionView.setOnClickListener(new ActionClickListener(holder, 13, actionClickListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            holder.B = false;
        }
        q3.h_2 r = q3.h_2.r();
        int i = holder.k_2;
        // When k_2 is set, API 29 and later ask AccessibilityManager for a recommended timeout
        // with icon and text flags (3), adding the controls flag (4) when an action is shown;
        // older versions keep k_2 unless an action is shown and touch exploration is on, in which
        // case len stays -2.
        if (i != -2) {
            int i2 = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = holder.A;
            if (i2 >= 29) {
                len = accessibilityManager.getRecommendedTimeoutMillis(i, (holder.B ? 4 : 0) | 3);
            } else if (!holder.B || !accessibilityManager.isTouchExplorationEnabled()) {
                len = i;
            }
        }
        y5.e_2 callback = holder.t;
        // All reads and writes of r.o and r.p happen under the lock on r.m. If r.v accepts the
        // callback, the current record o gets the new length, its pending Handler messages are
        // removed and it is passed to r.D again; otherwise p is updated or replaced, and unless a
        // current record exists and r.k(current, 4) returns true, o is cleared and r.E runs.
        synchronized (r.m) {
            if (!r.v(callback)) {
                y5.j next = (y5.j) r.p;
                if (next != null && next.a.get() == callback) {
                    ((y5.j) r.p).b = len;
                } else {
                    r.p = new y5.j(len, callback);
                }
                y5.j current = (y5.j) r.o;
                if (current != null && r.k(current, 4)) {
                    return;
                }
                r.o = null;
                r.E();
                return;
            }
            y5.j current = (y5.j) r.o;
            current.b = len;
            ((Handler) r.n).removeCallbacksAndMessages(current);
            r.D((y5.j) r.o);
        }
    }

    /**
     * Draws 24 rounded segments across a 600 by 36 bitmap; segment i starts at (segment + gap) *
     * i, and the corner radius is half the segment width. The gap is 600 / (6 * 24), about 4.17
     * px.
     */
    public static Bitmap renderDayProgressBar(int dayProgress, int accentColor) {
        Bitmap createBitmap = Bitmap.createBitmap(600, 36, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        float f = 600;
        float f2 = 24;
        float gap = f / (6.0f * f2);
        float segment = k1.OutlinedSnippets.centredOffset(gap, 23, f, f2);
        float f5 = segment / 2.0f;
        Paint f6 = B.OutlinedHelpers.f(1, accentColor);
        Paint f7 = B.OutlinedHelpers.f(1, 864585864);
        // Segments with index below dayProgress use the accent paint and the rest the fixed
        // colour; dayProgress 10 fills segments 0 to 9, 0 or less fills none, and 24 or more fills
        // all.
        for (int i = 0; i < 24; i++) {
            float f8 = (segment + gap) * i;
            CanvasDrawer.INSTANCE.drawRoundRect(l, "AstroRenderer_7", new RectF(f8, 0.0f, f8 + segment, 36), f5, f5, i < dayProgress ? f6 : f7);
        }
        return createBitmap;
    }

    /**
     * A size below 1 is raised to 1 px. The arc rectangle is inset by half the stroke so the
     * stroke stays inside the bitmap; a fixed-colour full circle is drawn as the track first, then
     * the progress arc over it.
     */
    public static Bitmap renderProgressRing(int pxSize, float strokePx, float progress, int color) {
        int i = pxSize < 1 ? 1 : pxSize;
        Bitmap createBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        float f = strokePx / 2.0f;
        RectF rectF = new RectF(f, f, i - f, i - f);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokePx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(864059520);
        l.drawArc(rectF, -90.0f, 360.0f, false, paint);
        if (progress > 0.0f) {
            paint.setColor(color);
            // Arcs start at -90 degrees (top) and sweep clockwise; progress is clamped to 0..1, so
            // 0.25 gives 90 degrees ending at the right and anything above 1 a full circle. Zero
            // or negative progress draws no arc.
            l.drawArc(rectF, -90.0f, kotlin.ranges.RangesKt.coerceIn(progress, 0.0f, 1.0f) * 360.0f, false, paint);
        }
        return createBitmap;
    }

    /**
     * The output is a square whose side is the photo's width, at least 1 px; the photo is
     * stretched into it whatever its height.
     */
    public static Bitmap renderCircularAvatar(Bitmap photo, int avatarRingColor, Float progress, int progressStrokeColor) {
        int width = photo.getWidth();
        if (width < 1) {
            width = 1;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        float f = width;
        float f2 = f / 2.0f;
        l.drawBitmap(photo, (Rect) null, new RectF(0.0f, 0.0f, f, f), (Paint) null);
        Paint paint = new Paint(1);
        // Keeps the ring colour's low 24 bits (RGB) and ORs in the upper bits of 520093696 as
        // alpha. The centre dot's radius is 0.414 * half / 2, so a 200 px photo gets a radius of
        // 20.7 px.
        paint.setColor((avatarRingColor & 16777215) | 520093696);
        l.drawCircle(f2, f2, (0.414f * f2) / 2.0f, paint);
        if (progress != null && progress.floatValue() > 0.0f) {
            Util.configurePaintStroke(paint, Paint.Style.STROKE, f, 0.022f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(progressStrokeColor);
            // The arc rectangle is inset by half the stroke width set by configurePaintStroke,
            // keeping the stroke inside the bitmap; a null or non-positive progress skips the arc.
            float strokeWidth = paint.getStrokeWidth() / 2.0f;
            l.drawArc(new RectF(strokeWidth, strokeWidth, f - strokeWidth, f - strokeWidth), -90.0f, kotlin.ranges.RangesKt.coerceIn(progress.floatValue(), 0.0f, 1.0f) * 360.0f, false, paint);
        }
        return createBitmap;
    }

    /**
     * Null when album art is expected but its colour is blank, or when playbackState is null or
     * outside the listed states. Otherwise the result is a sum of bits: 16 for valid art, 32 for
     * state 3, 4 always, 2 for a non-blank palette colour and 1 when playing; state 3 with valid
     * art, a palette colour and isPlaying gives 55.
     */
    public static Integer computeMediaFlags(Integer playbackState, String albumArtColor, String paletteColor, boolean hasValidAlbumArt, boolean isPlaying, boolean hasAlbumArt) {
        if (hasAlbumArt && kotlin.text.StringsKt.isBlank(albumArtColor)) {
            return null;
        }
        if (!kotlin.collections.CollectionsKt.contains((Iterable) kotlin.collections.SetsKt.setOf(new Integer[]{3, 2, 6, 8, 4, 5, 10, 9, 11}), playbackState)) {
            return null;
        }
        return Integer.valueOf((hasValidAlbumArt ? 16 : 0) + ((playbackState != null && playbackState.intValue() == 3) ? 32 : 0) + 4 + (kotlin.text.StringsKt.isBlank(paletteColor) ? 0 : 2) + (isPlaying ? 1 : 0));
    }

    /**
     * Each field is taken through firstNonBlank from its keys in the order given (title: TITLE
     * then DISPLAY_TITLE; artist: ARTIST, ALBUM_ARTIST, DISPLAY_SUBTITLE). Null metadata makes
     * every candidate null and the duration 0.
     */
    public static TrackInfo readTrackInfo(MediaMetadata metadata) {
        String title = firstNonBlank(metadata != null ? metadata.getString("android.media.metadata.TITLE") : null,
                metadata != null ? metadata.getString("android.media.metadata.DISPLAY_TITLE") : null);
        String artist = firstNonBlank(metadata != null ? metadata.getString("android.media.metadata.ARTIST") : null,
                metadata != null ? metadata.getString("android.media.metadata.ALBUM_ARTIST") : null,
                metadata != null ? metadata.getString("android.media.metadata.DISPLAY_SUBTITLE") : null);
        String album = firstNonBlank(metadata != null ? metadata.getString("android.media.metadata.ALBUM") : null);
        long duration = 0L;
        long rawDuration;
        if (metadata != null) {
            rawDuration = metadata.getLong("android.media.metadata.DURATION");
        } else {
            rawDuration = 0L;
        }
        // A negative duration is replaced by 0, so the TrackInfo duration is never below 0.
        if (rawDuration >= 0L) {
            duration = rawDuration;
        }
        return new TrackInfo(title, artist, album, duration);
    }

    /**
     * The plural form is chosen by days; only a NullPointerException switches to the fallback
     * string, and any other failure, such as a missing resource, propagates to the caller.
     */
    public static String getDaysLeftText(Context context, int days) {
        String quantityString;
        try {
            quantityString = context.getResources().getQuantityString(R.plurals.rt_days_left_plural, days, Integer.valueOf(days));
        } catch (NullPointerException unused) {
            quantityString = context.getString(R.string.rt_days_left_fallback, Integer.valueOf(days));
        }
        return quantityString;
    }

    /**
     * Draws a filled circle over the whole 144 px square, then draws the source with SRC_IN, so
     * source pixels appear only where the circle is.
     */
    public static Bitmap makeCircleBitmap(Bitmap source) {
        Bitmap createBitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        Paint paint = new Paint(1);
        float size = 144;
        float f = size / 2.0f;
        l.drawCircle(f, f, f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centre-crops the largest square from the source before scaling it to 144 px; a 300 by
        // 200 source gives min 200 and offsets 50 and 0, so the rectangle (50, 0, 250, 200) is
        // used.
        int min = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - min) / 2;
        int height = (source.getHeight() - min) / 2;
        l.drawBitmap(source, new Rect(width, height, width + min, min + height), new RectF(0.0f, 0.0f, size, size), paint);
        return createBitmap;
    }

    /**
     * Static and shared across the process; it has no initialiser, so it reads as null until
     * assigned.
     */
    public static SlotView cachedSettings;
}
