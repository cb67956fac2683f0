/*
 * Stores a four-field file stamp (version, flags, timestamp, size) and saves or loads it as a
 * fixed 24-byte record: two big-endian ints followed by two big-endian longs. read and write use
 * the same field order, and equality and hashing cover all four fields.
 */
package app.tasks3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileStamp {
    public final int version;
    public final int flags;
    public final long timestamp;
    public final long size;

    public FileStamp(int version, int flags, long timestamp, long size) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static FileStamp read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Arguments are evaluated left to right, which matches the order write uses; a file
            // shorter than 24 bytes makes readInt or readLong throw EOFException.
            return new FileStamp(in.readInt(), in.readInt(), in.readLong(), in.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The boolean result of delete is ignored, so a failed delete only shows up if opening the
        // output stream then fails.
        file.delete();

        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(version);
            out.writeInt(flags);
            out.writeLong(timestamp);
            out.writeLong(size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || !(obj instanceof FileStamp))
            return false;

        FileStamp o = (FileStamp) obj;
        return flags == o.flags && timestamp == o.timestamp && version == o.version && size == o.size;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, timestamp, version, size);
    }
}
