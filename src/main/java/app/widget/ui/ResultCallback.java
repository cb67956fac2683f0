/*
 * Dispatches several activity results by kind, with target being the owning activity or state
 * object. 0 starts Health Connect setup once permissions return. 1 refreshes weather after
 * location grants. 2 stores a picked photo for a widget slot. 3 finishes the studio widget pin
 * flow. Other kinds forward the result to a function held in a Compose state. Each kind casts
 * target and result to its own types, so the pair passed at construction must match.
 */
package app.widget.ui;

import app.widget.photo.PhotoWidgetUpdater;
import app.widget3.Crop;
import app.widget3.LocationHelper;
import app.widget3.WeatherUtils;
import app.widget3.WidgetHelper;
import app.widget3.WidgetRefresher2;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.PhotoPickerActivity;
import com.cyvinix.one4widgets.studio.StudioWidgetConfigActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Activity-result callbacks for the health permission request, the permission
 * setup screen, the photo picker and the studio widget pin flow, plus a
 * forwarder to a callback held in a state object.
 */
public final class ResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    /**
     * Its type depends on kind, for example a PhotoPickerActivity for kind 2.
     */
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                Set result2 = (Set) result;
                HealthPermissionActivity hp = (HealthPermissionActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result2, "it");
                // The setup runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed. The granted set is only null-checked.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(hp), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new HealthConnectSetup(hp).setup((kotlin.coroutines.Continuation) continuation));
                return;
            case 1:
                Map result3 = (Map) result;
                PermissionSetupActivity setup = (PermissionSetupActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result3, "grants");
                // One granted permission is enough. For example, coarse granted with fine denied
                // still goes on.
                if (result3.values().contains(true)) {
                    // A manually set location needs no device fix, so only other sources fetch
                    // weather and schedule one refresh.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(WeatherUtils.locationSource(setup), "manual")) {
                        LocationHelper.updateWeatherFromLocation(setup, null);
                        WidgetRefresher2.scheduleRefreshOnce(setup);
                    }
                }
                // Rows are refreshed whatever was granted, so the screen shows the current
                // permission state.
                setup.refreshRows();
                return;
            case 2:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                PhotoPickerActivity pp = (PhotoPickerActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent data = activityResult.getData();
                Uri uri = data != null ? data.getData() : null;
                // 0 is the invalid widget id, so a missing extra is treated as no target widget.
                int appWidgetId = pp.getIntent().getIntExtra("appWidgetId", 0);
                if (uri != null && appWidgetId != 0) {
                    int slot = pp.getIntent().getIntExtra("slot", 0);
                    // Stays false on any early exit, which leads to finish() below instead of the
                    // crop screen.
                    boolean saved = false;
                    try {
                        // Bounds-only decode first, then sizes up to fit the cap
                        ContentResolver resolver = pp.getContentResolver();
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        // This first pass reads only the dimensions and allocates no pixels.
                        bounds.inJustDecodeBounds = true;
                        InputStream boundsStream = resolver.openInputStream(uri);
                        if (boundsStream != null) {
                            try {
                                BitmapFactory.decodeStream(boundsStream, null, bounds);
                            } catch (Throwable t) {
                                kotlin.io.CloseableKt.closeFinally(boundsStream, t);
                                throw t;
                            }
                            boundsStream.close();
                            // Zero or negative sizes mean the stream could not be read as an
                            // image; the photo is not saved.
                            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                                Log.e("PhotoStore", "bounds decode failed " + bounds.outWidth + "x" + bounds.outHeight);
                            } else {
                                // Example: 8000x6000 gives 4000 at sample 2, which stays above
                                // 2048, so sample becomes 2; the next halving would give 2000,
                                // below 2048, so the loop stops there.
                                int sample = 1;
                                // inSampleSize only supports powers of two
                                while (Math.max(bounds.outWidth / (sample * 2), bounds.outHeight / (sample * 2)) >= 2048) {
                                    sample *= 2;
                                }
                                BitmapFactory.Options decode = new BitmapFactory.Options();
                                decode.inSampleSize = sample;
                                Bitmap decoded = null;
                                // Each pass opens a new stream, because a decoded stream cannot be
                                // rewound.
                                InputStream pixelStream = resolver.openInputStream(uri);
                                if (pixelStream != null) {
                                    try {
                                        decoded = BitmapFactory.decodeStream(pixelStream, null, decode);
                                    } catch (Throwable t) {
                                        kotlin.io.CloseableKt.closeFinally(pixelStream, t);
                                        throw t;
                                    }
                                    pixelStream.close();
                                }
                                if (decoded == null) {
                                    Log.e("PhotoStore", "pixel decode returned null");
                                } else {
                                    float rotateDeg = 0f;
                                    // Camera JPEGs store sensor-native pixels plus an EXIF rotation hint
                                    InputStream exifStream = resolver.openInputStream(uri);
                                    if (exifStream != null) {
                                        int orientation;
                                        try {
                                            // 1, the normal orientation, is the fallback when the
                                            // tag is absent.
                                            orientation = new androidx.exifinterface.media.ExifInterface(exifStream).getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);
                                        } catch (Throwable t) {
                                            kotlin.io.CloseableKt.closeFinally(exifStream, t);
                                            throw t;
                                        }
                                        // EXIF value 6 maps to 90 degrees, 8 to 270 and 3 to 180.
                                        // Other values, including the mirrored ones, leave the
                                        // image unrotated.
                                        if (orientation != 6) {
                                            if (orientation != 8) {
                                                if (orientation == 3) rotateDeg = 180f;
                                            } else {
                                                rotateDeg = 270f;
                                            }
                                        } else {
                                            rotateDeg = 90f;
                                        }
                                        exifStream.close();
                                    }
                                    if (rotateDeg != 0f) {
                                        Matrix matrix = new Matrix();
                                        matrix.postRotate(rotateDeg);
                                        // Filtering is on, so the rotation is smoothed; width and
                                        // height swap for 90 and 270 degrees.
                                        Bitmap turned = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(turned, "createBitmap(...)");
                                        // The source is recycled only when a new bitmap was
                                        // returned, so the bitmap still in use is never freed.
                                        if (!turned.equals(decoded)) decoded.recycle();
                                        decoded = turned;
                                    }
                                    // Example: the 4000x3000 decode gives a scale of 0.512,
                                    // producing 2048x1536. A 3000x2000 source decoded at sample 1
                                    // becomes 2048x1365.
                                    int biggest = Math.max(decoded.getWidth(), decoded.getHeight());
                                    if (biggest > 2048) {
                                        float scale = 2048.0f / biggest;
                                        // Each side is clamped to at least 1 pixel, so extreme
                                        // aspect ratios never ask for a zero-sized bitmap.
                                        int outW = decoded.getWidth() * scale < 1 ? 1 : (int) (decoded.getWidth() * scale);
                                        int outH = (int) (decoded.getHeight() * scale);
                                        Bitmap scaled = Bitmap.createScaledBitmap(decoded, outW, outH < 1 ? 1 : outH, true);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                                        if (!scaled.equals(decoded)) decoded.recycle();
                                        decoded = scaled;
                                    }
                                    // The file is chosen per widget id and slot, so a new pick
                                    // overwrites that slot's previous photo.
                                    FileOutputStream out = new FileOutputStream(WidgetHelper.getSourcePhotoFile(pp, appWidgetId, slot));
                                    try {
                                        // JPEG at quality 88; the inner catch closes the stream
                                        // and rethrows to the outer handler.
                                        decoded.compress(Bitmap.CompressFormat.JPEG, 88, out);
                                    } catch (Throwable t) {
                                        kotlin.io.CloseableKt.closeFinally(out, t);
                                        throw t;
                                    }
                                    out.close();
                                    decoded.recycle();
                                    // A new photo gets a new crop record, replacing any crop kept
                                    // for the previous image in this slot.
                                    WidgetHelper.savePhotoCrop(pp, appWidgetId, slot, new Crop(0.5f, 0.5f, 1.0f));
                                    saved = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Only Exception is caught, so errors such as running out of memory still
                        // propagate.
                        Log.e("PhotoStore", "save failed", e);
                    }
                    if (saved) {
                        String tg = pp.getIntent().getStringExtra("target");
                        // The target extra picks which widget kind to update, and defaults to
                        // "frame" when absent.
                        PhotoWidgetUpdater.update(appWidgetId, pp, tg != null ? tg : "frame");
                        // After a successful save, control moves to cropping; the picker is not
                        // finished here.
                        pp.openCrop(appWidgetId, slot);
                        return;
                    }
                }
                // Reached when nothing was picked, the widget id is missing or the save failed.
                pp.finish();
                return;
            case 3:
                androidx.activity.result.ActivityResult activityResult2 = (androidx.activity.result.ActivityResult) result;
                StudioWidgetConfigActivity cfg = (StudioWidgetConfigActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult2, "result");
                boolean placed = false;
                // -1 is RESULT_OK; anything else counts as not placed.
                if (activityResult2.getResultCode() == -1) {
                    Intent it = activityResult2.getData();
                    // The returned id must equal the one this screen is configuring, so a result
                    // for another widget is ignored.
                    if (it != null && it.getIntExtra("appWidgetId", -1) == cfg.appWidgetId) {
                        placed = true;
                    }
                }
                if (placed) {
                    // Confirm the id Android actually placed, complete the handshake
                    cfg.setResult(-1, new Intent().putExtra("appWidgetId", cfg.appWidgetId));
                    cfg.finish();
                } else if (cfg.reconfiguring) {
                    // When reconfiguring an existing widget, leaving without placing still closes
                    // the screen.
                    cfg.finish();
                } else {
                    // For a new widget the screen stays open with launched cleared.
                    cfg.launched = false;
                }
                return;
            // The function is read from the state when the result arrives, so the latest one
            // stored is called.
            default:
                ((kotlin.jvm.functions.Function1) ((androidx.compose.runtime.MutableState) target).getValue()).invoke(result);
        }
    }
}
