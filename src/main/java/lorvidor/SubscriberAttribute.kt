/*
 * Holds one subscriber attribute: its key, an optional value, a DateProvider, the time it was set
 * and whether it is synced. equals and hashCode both use key, value, setTime and isSynced, so
 * these objects behave consistently as map keys or set members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package lorvidor

import com.revenuecat.purchases.common.DateProvider
import com.revenuecat.purchases.common.subscriberattributes.SubscriberAttributeKey
import java.util.Date

class SubscriberAttribute(
    val key: SubscriberAttributeKey,
    val value: String?,
    val c: DateProvider,
    val setTime: Date,
    val isSynced: Boolean
) {
    /**
     * Equality skips c, so two attributes that differ only in their DateProvider compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass &&
                key == (other as SubscriberAttribute).key &&
                value == other.value &&
                setTime == other.setTime &&
                isSynced == other.isSynced)

    /**
     * Hashes key.backendKey rather than key itself, so equal keys must share a backendKey for this
     * to agree with equals; a null value contributes 0.
     */
    override fun hashCode(): Int =
        (((key.backendKey.hashCode() * 31 + (value?.hashCode() ?: 0)) * 31 + setTime.hashCode()) * 31) + isSynced.hashCode()

    /**
     * c is left out of the text, matching its exclusion from equality.
     */
    override fun toString(): String =
        "SubscriberAttribute(key=$key, value=$value, setTime=$setTime, isSynced=$isSynced)"
}
