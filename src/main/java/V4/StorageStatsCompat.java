package V4;

import android.app.usage.StorageStatsManager;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Outline helper: the storage statistics of the shared internal storage volume (API 26 and
 * later). A failed query throws UncheckedIOException.
 */
public final class StorageStatsCompat {

    public static long getTotalBytes(StorageStatsManager manager) {
        try {
            return manager.getTotalBytes(StorageManager.UUID_DEFAULT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static long getFreeBytes(StorageStatsManager manager) {
        try {
            return manager.getFreeBytes(StorageManager.UUID_DEFAULT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
