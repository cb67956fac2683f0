/*
 * Writes a last modified instant onto a metadata builder, taking effect once the metadata is
 * built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataLastModifiedSetter {
    public static void setLastModifiedTime(Metadata.Builder builder, Instant lastModifiedTime) {
        builder.setLastModifiedTime(lastModifiedTime);
    }
}
