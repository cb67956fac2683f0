/*
 * Handles the result of a RevenueCat purchase sync and, when the customer holds a qualifying
 * entitlement, records the pending fingerprint as confirmed in shared preferences. The constructor
 * stores a kind code plus two untyped slots, and onCustomerInfo casts primary to SharedPreferences
 * and secondary to the fingerprint string, so callers must pass those types. Both the success and
 * error callbacks clear PurchaseSync.syncInProgress while holding the PurchaseSync lock.
 */
package app.adapter

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.VerificationResult as G1_2
import com.revenuecat.purchases.Store as X0_2
import com.revenuecat.purchases.PurchasesError as x0_2
import app.widget3.WidgetHelper as PurchaseSync
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback

class MultiTypeHolder : SyncPurchasesCallback {
  @JvmField
  var kind: Int = 0

  @JvmField
  var primary: Any? = null

  @JvmField
  var secondary: Any? = null

  constructor(first: Any?, kind: Int, second: Any?) {
    this.kind = kind
    primary = first
    secondary = second
  }

  /**
   * Kind 9 (BackgroundWork's purchase sync): RevenueCat reports the synced customer info here.
   */
  override fun onSuccess(customerInfo: com.revenuecat.purchases.CustomerInfo) {
    onCustomerInfo(customerInfo)
  }

  /**
   * Kind 9: a failed sync clears the in-progress flag.
   */
  override fun onError(error: x0_2) {
    onSyncError(error)
  }

  fun onCustomerInfo(customerInfo: com.revenuecat.purchases.CustomerInfo) {
    val entitlements = customerInfo.entitlements
    val entitlement = entitlements.all.get("one4widgets_pro")
    val identifier = entitlement?.identifier
    val productId = entitlement?.productIdentifier
    val active = entitlement != null && entitlement.isActive
    val fromPlayStore = entitlement?.store == X0_2.PLAY_STORE
    val sandbox = entitlement != null && entitlement.isSandbox
    // Both the overall entitlements and this entitlement must be VERIFIED; a missing entitlement
    // makes this false.
    val verified = customerInfo.entitlements.verification == G1_2.VERIFIED && entitlement?.verification == G1_2.VERIFIED
    // Only a verified, active Play Store lifetime purchase confirms the fingerprint.
    var confirmed = false
    if (identifier == "one4widgets_pro" && productId != null) {
      // For example, "lifetime_50:plan" splits into "lifetime_50" and "plan"; the first part
      // matches, so confirmed takes the combined flags and the loop stops.
      val parts = productId.split(":")
      for (part in parts) {
        if (part != "lifetime" && part != "lifetime_affordable" && part != "lifetime_50") {
          continue
        }
        confirmed = active && fromPlayStore && !sandbox && verified
        break
      }
    }
    val preferences = primary as SharedPreferences
    val fingerprint = secondary as String?
    synchronized(PurchaseSync) {
      if (confirmed) {
        // Confirming also drops the attempted fingerprint and the retry time; apply() saves the
        // edit asynchronously.
        preferences.edit().putString("confirmed_fingerprint", fingerprint).remove("attempted_fingerprint")
            .remove("retry_at").apply()
      }
      PurchaseSync.syncInProgress = false
    }
    if (!confirmed) {
      Log.w("WidgetsPurchases", "Purchase sync awaiting Widgets lifetime mapping")
    }
  }

  companion object {
    @JvmStatic
    fun onSyncError(error: x0_2) {
      synchronized(PurchaseSync) {
        PurchaseSync.syncInProgress = false
      }
      Log.w("WidgetsPurchases", "Purchase sync unavailable: " + error.message)
    }
  }
}
