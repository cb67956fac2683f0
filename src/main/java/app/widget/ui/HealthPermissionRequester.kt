/*
 * Works out which Health Connect permissions to ask for and hands them to the activity's
 * permission launcher. It first reads the granted set, closing the screen with a toast if the
 * client is missing or the read fails. It then computes a general request from the supported types
 * and, when the screen was opened for a known widget binding, a narrower request for that binding.
 * An empty final request sends the user to the Health Connect settings instead.
 */
package app.widget.ui

import android.content.Intent
import android.widget.Toast
import androidx.health.connect.client.HealthConnectClient
import app.widget3.HealthDataSyncer
import com.cyvinix.one4widgets.HealthPermissionActivity
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException

class HealthPermissionRequester(private val activity: HealthPermissionActivity) {

    private val backgroundPermission = "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"

    suspend fun request() {
        val grantedPermissions = try {
            val client = HealthDataSyncer.getClient(activity)
                ?: throw IllegalStateException("Health Connect unavailable")
            client.permissionController.getGrantedPermissions()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.health_unavailable), Toast.LENGTH_LONG).show()
            activity.finish()
            return
        }

        val shouldUpdateHealthConnect = HealthDataSyncer.isUpdateRequired(activity)
        val requiredPermissions = HealthDataSyncer.supportedRecordTypes
        // After retainAll this holds only granted entries that also appear in
        // supportedRecordTypes; empty means none of them is granted.
        val missingPermissions = grantedPermissions.toMutableSet()
        missingPermissions.retainAll(requiredPermissions)

        // True when background access is not needed or is already granted; false only when an
        // update is required and the background permission is absent.
        val missingBackgroundPermission = !shouldUpdateHealthConnect ||
            grantedPermissions.contains(backgroundPermission)

        // With nothing supported granted, every supported type is requested, plus background when
        // an update is required; if only background is lacking, the granted supported entries are
        // sent again together with it; otherwise nothing is requested.
        val permissionsToRequest = when {
            missingPermissions.isEmpty() -> {
                requiredPermissions + if (shouldUpdateHealthConnect) setOf(backgroundPermission) else emptySet()
            }
            !missingBackgroundPermission -> missingPermissions + backgroundPermission
            else -> emptySet()
        }

        val source = activity.intent.getStringExtra("studio_binding")

        // Permissions needed by the widget binding that opened this screen
        val permissions = when (source) {
            "health.calories" -> setOf("android.permission.health.READ_TOTAL_CALORIES_BURNED", "android.permission.health.READ_ACTIVE_CALORIES_BURNED")
            "health.steps" -> setOf("android.permission.health.READ_STEPS")
            "health.activeMinutes" -> setOf("android.permission.health.READ_EXERCISE")
            "health.heartRate" -> setOf("android.permission.health.READ_HEART_RATE")
            "health.sleepMinutes" -> setOf("android.permission.health.READ_SLEEP")
            else -> null
        }

        // A known binding overrides the general request: its own set is requested when any of it
        // is missing, or when background is required but absent. Example: binding health.steps,
        // READ_STEPS granted, update required, background not granted, gives READ_STEPS plus the
        // background permission.
        val result = when {
            permissions == null -> permissionsToRequest
            grantedPermissions.containsAll(permissions).not() ||
                (HealthDataSyncer.isUpdateRequired(activity) && !grantedPermissions.contains(backgroundPermission)) -> {
                permissions + if (HealthDataSyncer.isUpdateRequired(activity)) setOf(backgroundPermission) else emptySet()
            }
            else -> emptySet()
        }

        // Everything is granted already: open the Health Connect settings instead
        if (result.isEmpty()) {
            // A failure to open the settings screen is ignored; the activity finishes either way.
            try {
                activity.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
            } catch (e: Exception) {}
            activity.finish()
            return
        }

        activity.permissionLauncher.launch(result, null)
    }
}
