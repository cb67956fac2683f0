/*
 * Maps the Health Connect state to a HealthAvailability value. It checks, in order, the OS level,
 * the SDK status, the granted permissions and then the background-read grant. It returns at the
 * first step that falls short, so CONNECTED means every check passed.
 */
package app.widget3

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient

class HealthConnectCheck(
    private val context: Context,
) {
    suspend fun invoke(): HealthAvailability {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return HealthAvailability.UNAVAILABLE
        }
        val providerPackage = "com.google.android.apps.healthdata"
        // A status lookup that throws counts as SDK_UNAVAILABLE, which ends as UNAVAILABLE.
        val status = runCatching {
            HealthConnectClient.getSdkStatus(context, providerPackage)
        }.getOrDefault(HealthConnectClient.SDK_UNAVAILABLE)
        if (status != HealthConnectClient.SDK_AVAILABLE) {
            return when (status) {
                // Only a required provider update maps to NEEDS_INSTALL; every other status that
                // is not available maps to UNAVAILABLE.
                HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> HealthAvailability.NEEDS_INSTALL
                else -> HealthAvailability.UNAVAILABLE
            }
        }
        // A missing client and a failed permission query both become an empty set, which leads to
        // NOT_CONNECTED below.
        val grantedPermissions = try {
            HealthDataSyncer.getClient(context)?.permissionController?.getGrantedPermissions()
        } catch (_: Exception) {
            null
        }.orEmpty()
        val backgroundReadAllowed = HealthDataSyncer.isUpdateRequired(context)
        // One granted entry that is also in supportedRecordTypes is enough to count as connected
        // for reads.
        val hasBasicRead = grantedPermissions.any { it in HealthDataSyncer.supportedRecordTypes }
        if (!hasBasicRead) {
            return HealthAvailability.NOT_CONNECTED
        }
        // The background grant is checked only where the device offers background reads
        // (isUpdateRequired asks for that feature, not for the grant).
        if (backgroundReadAllowed && "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND" !in grantedPermissions) {
            return HealthAvailability.FOREGROUND_ONLY
        }
        return HealthAvailability.CONNECTED
    }
}
