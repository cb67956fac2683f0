/*
 * Runs as a coroutine body that asks the system to create a document for the exported pack, but
 * only while the studio model holds a pending file and no export is under way. It reads the
 * activity's model afresh at each step. It takes the extension and MIME type from the dirty flag
 * or the current pack format, and builds a suggested file name from the selected collection's
 * title. It then hands a CREATE_DOCUMENT intent to the activity's imagePicker launcher.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Intent;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

// Opens the system document picker to save the exported widget pack.
public final class ExportDocumentLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final StudioProjectActivity activity;

    public ExportDocumentLauncher(StudioProjectActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
                                                        kotlin.coroutines.Continuation continuation) {
        return new ExportDocumentLauncher(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance and runs its body at once with Unit as the resumed value; the
        // body never suspends, so Unit is returned directly.
        ExportDocumentLauncher launcher = (ExportDocumentLauncher) create(scope,
                (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        StudioProjectActivity projectActivity = activity;

        StudioViewModel model = projectActivity.model;
        // model is a late-initialized property, so reading it before the activity sets it throws
        // UninitializedPropertyAccessException instead of going on with null.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // With no pending file there is nothing to export, so the body returns Unit and leaves the
        // flag unchanged.
        if ((File) model.pendingFile.getValue() != null) {
            StudioViewModel exportModel = projectActivity.model;
            if (exportModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            // Only one export request is launched at a time
            if (!exportModel.initialized) {
                // Nothing in this class clears the flag (the picker's result does), so later runs do
                // nothing while it stays true.
                exportModel.initialized = true;
                // A dirty model gets the fixed "one4key" extension here and the generic
                // octet-stream MIME type below; otherwise both come from the current pack format,
                // so extension and type always agree.
                String extension = exportModel.dirty ? "one4key"
                        : ((StudioPackFormat) exportModel.packFormat.getValue()).getExtension();
                StudioViewModel titleModel = projectActivity.model;
                if (titleModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                StudioCollection collection = titleModel.getSelectedCollection();
                String title;
                if (collection != null) {
                    title = collection.getTitle();
                } else {
                    title = null;
                }
                String safeTitle = title == null ? "" : title;
                // Keeps only letters, digits, spaces, underscores and hyphens; for example the
                // title "My Clock: v2/Night!" becomes "My Clock v2Night".
                Pattern pattern = Pattern.compile("[^\\p{L}\\p{N} _-]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String cleaned = pattern.matcher(safeTitle).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
                // Caps the name at 80 characters; an empty or whitespace-only result, including
                // the case of no selected collection, becomes "Widget pack".
                String fileName = kotlin.text.StringsKt.take(cleaned, 80);
                if (kotlin.text.StringsKt.isBlank(fileName)) {
                    fileName = "Widget pack";
                }
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT")
                        .addCategory("android.intent.category.OPENABLE");
                StudioViewModel typeModel = projectActivity.model;
                if (typeModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // The suggested name joins the base name and extension, e.g. "My Clock
                // v2Night.one4key" for a dirty model.
                Intent request = intent.setType(typeModel.dirty ? "application/octet-stream"
                        : ((StudioPackFormat) typeModel.packFormat.getValue()).getMime())
                        .putExtra("android.intent.extra.TITLE", fileName + "." + extension);
                Intrinsics.checkNotNullExpressionValue(request, "putExtra(...)");
                // The chosen document is delivered to the callback registered with imagePicker;
                // null passes no launch options.
                projectActivity.imagePicker.launch(request, null);
            }
        }
        return Unit.INSTANCE;
    }
}
