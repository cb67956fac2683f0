/*
 * Imports a font from a content URI and returns a Pair of the key from StudioAssets.importFont and
 * a label for it. The label is the display name the content resolver reports for the URI, with its
 * last extension removed, trimmed and capped at 80 characters. A missing or blank name, or any
 * error while querying, falls back to the studio_imported_font string.
 */
package com.cyvinix.one4widgets.studio;

import android.database.Cursor;
import android.net.Uri;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

// Imports a font from the given URI and pairs it with a display name taken from its file name.
public final class ImportedFontLoader extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final StudioEditorActivity activity;
    public final Uri                  uri;

    public ImportedFontLoader(StudioEditorActivity activity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri      = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
                                                        kotlin.coroutines.Continuation continuation) {
        return new ImportedFontLoader(activity, uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance and runs its body directly; the body does not suspend, so the
        // Pair itself is returned.
        return ((ImportedFontLoader) create(scope,
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        StudioAssets              lazyHolder = StudioAssets.INSTANCE;
        StudioEditorActivity context   = activity;
        Uri                 uri        = this.uri;

        // The import runs outside the name lookup's try block, so a failure here propagates
        // instead of falling back to the default label.
        String fontKey = StudioAssets.importFont(context, uri);

        Object name = null;
        try {
            Cursor query = context.getContentResolver().query(
                    uri, new String[]{"_display_name"}, null, null, null);
            if (query != null) {
                try {
                    // An empty cursor or a null column value gives no name.
                    String string = query.moveToFirst() ? query.getString(0) : null;
                    if (string != null) {
                        // substringBeforeLast keeps the whole string when there is no dot: "Roboto
                        // Slab.ttf" becomes "Roboto Slab", and "a.b.ttf" becomes "a.b".
                        String baseName = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.substringBeforeLast(string, '.', string)).toString();
                        if (baseName != null) {
                            name = kotlin.text.StringsKt.take(baseName, 80);
                        }
                    }
                } catch (Throwable error) {
                    // Closes the cursor while rethrowing, so the outer catch still receives the
                    // original error.
                    try {
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(query, error);
                    }
                }
                query.close();
            }
        } catch (Throwable t) {
            // Any query or read error is kept as a failure value, which the check below turns into
            // null and so into the default label.
            name = kotlin.ResultKt.createFailure(t);
        }

        if (name instanceof Result.Failure) {
            name = null;
        }
        String s = (String) name;
        if (s == null || kotlin.text.StringsKt.isBlank(s)) {
            s = context.getString(R.string.studio_imported_font);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        }
        return new Pair(fontKey, s);
    }
}
