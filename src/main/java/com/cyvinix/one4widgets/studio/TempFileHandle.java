package com.cyvinix.one4widgets.studio;

import java.io.Closeable;
import java.io.File;

public final class TempFileHandle implements Closeable {
    public final File file;
    // The clip's length in milliseconds (MotionVideoImport stores the probed duration here).
    public final long durationMs;

    public TempFileHandle(File file, long j) {
        this.file = file;
        this.durationMs = j;
    }

    /**
     * Closing deletes the file. The delete result is ignored, so a failure passes silently.
     */
    @Override
    public final void close() {
        this.file.delete();
    }
}
