/*
 * Looks up the PackageInfo of the context's own package with no extra flags. It uses the
 * PackageInfoFlags overload, which exists only from API 33, and an unknown package raises
 * NameNotFoundException.
 */
package app.tasks3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoHelper {
    public static PackageInfo getPackageInfo(PackageManager manager, Context ctx) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(
                ctx.getPackageName(),
                PackageManager.PackageInfoFlags.of(0L)
        );
    }
}
