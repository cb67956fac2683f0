/*
 * Returns the last modified instant recorded on a metadata object through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataLastModifiedGetter {
    public static Instant getLastModifiedTime(Metadata metadata) {
        return metadata.getLastModifiedTime();
    }
}
