/*
 * Zero-argument action bound to a project activity, with kind choosing what it does. Kind 0
 * finishes the activity, kind 1 opens the file picker for setup JSON or plain JSON documents, and
 * any other value opens the font picker for TrueType, OpenType or generic binary files.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProjectActivityLambda extends Lambda implements Function0 {
    public final int kind;
    public final StudioProjectActivity activity;

    public ProjectActivityLambda(StudioProjectActivity studioProjectActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = studioProjectActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                // The MIME array is the type filter given to the picker launcher; the null second
                // argument means no launch options.
                this.activity.filePicker.launch(new String[]{"application/vnd.cyvinix.one4home.setup+json", "application/json"}, null);
                return Unit.INSTANCE;
            default:
                this.activity.fontPicker.launch(new String[]{"font/ttf", "font/otf", "application/octet-stream"}, null);
                return Unit.INSTANCE;
        }
    }
}
