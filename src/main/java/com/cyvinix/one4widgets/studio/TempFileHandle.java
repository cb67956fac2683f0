package com.cyvinix.one4widgets.studio;

import java.io.Closeable;
import java.io.File;

public final class TempFileHandle implements Closeable {
    public final File file;
    public final long size;

    public TempFileHandle(File file, long j) {
        this.file = file;
        this.size = j;
    }

    /**
     * Closing deletes the file. The delete result is ignored, so a failure passes silently.
     */
    @Override
    public final void close() {
        this.file.delete();
    }
}
