package app.widget.ui

import android.content.Intent
import app.widget3.PermissionSetupUtils
import com.cyvinix.one4widgets.MainActivity
import com.cyvinix.one4widgets.PermissionSetupActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's startup checks (MainActivityTask kind 4 launches them in the activity's
 * lifecycle scope when the "what's new" sheet is not shown): until the permission setup flow has been
 * completed ("perm_flow_done"), it opens PermissionSetupActivity, which nothing else starts; once
 * it is, StartupCheck shows the unseen news.
 */
class StartupCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (PermissionSetupUtils.needsPermissionSetup(activity)) {
            if (!activity.isFinishing) activity.startActivity(Intent(activity, PermissionSetupActivity::class.java))
        } else {
            scope.launch { StartupCheck(activity) }
        }
        return Unit
    }
}
