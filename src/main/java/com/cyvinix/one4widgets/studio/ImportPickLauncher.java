/*
 * Starts the captured activity-result launcher with a fixed list of three MIME types: zip, generic
 * binary and the custom application/x-one4widget type.
 */
package com.cyvinix.one4widgets.studio;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImportPickLauncher extends Lambda implements Function0 {
    public final ActivityResultLauncher $importLauncher;

    public ImportPickLauncher(ActivityResultLauncher activityResultLauncher, int i) {
        super(0);
        this.$importLauncher = activityResultLauncher;
    }

    @Override
    public final Object invoke() {
        String[] strArr = {"application/zip", "application/octet-stream", "application/x-one4widget"};
        // No launch options are passed, and the outcome arrives through the launcher's own result
        // callback.
        this.$importLauncher.launch(strArr, (ActivityOptionsCompat) null);
        return Unit.INSTANCE;
    }
}
