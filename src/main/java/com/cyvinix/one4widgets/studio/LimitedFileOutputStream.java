/*
 * Wraps a FileOutputStream and caps the total bytes written at 2,097,152. Each write first
 * reserves its byte count, and a write past the cap throws IllegalArgumentException carrying label
 * without reaching the file.
 */
package com.cyvinix.one4widgets.studio;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class LimitedFileOutputStream extends FilterOutputStream {
    public final String label;
    public final int limit = 2097152;
    public int written;

    public LimitedFileOutputStream(FileOutputStream fileOutputStream, String str) {
        super(fileOutputStream);
        this.label = str;
    }

    // Counts the bytes about to be written and rejects anything past the limit.
    public final void reserve(int i) {
        if (i >= 0) {
            long j = (long) this.written;
            // Negative sizes fail as well. For example, with 2,097,000 written, a 200-byte request
            // sees only 152 left and throws, and written stays unchanged.
            if (this.limit - j >= i) {
                this.written += i;
                return;
            }
        }
        throw new IllegalArgumentException(this.label.toString());
    }

    @Override // java.io.FilterOutputStream
    public final void write(int i) throws IOException {
        reserve(1);
        this.out.write(i);
    }

    @Override // java.io.FilterOutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bArr, "bytes");
        // The count is reserved before delegating, so it rises even if the underlying write then
        // fails with IOException.
        reserve(i2);
        this.out.write(bArr, i, i2);
    }
}
