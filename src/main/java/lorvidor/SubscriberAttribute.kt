package lorvidor

import app.widget.action.KeyBuilders.AttributeKey
import factories.ListFactory
import java.util.Date

class SubscriberAttribute(
    val key: AttributeKey,
    val value: String?,
    val c: ListFactory,
    val setTime: Date,
    val isSynced: Boolean
) {
    /**
     * Equality skips c, so two attributes that differ only in their ListFactory compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass &&
                key == (other as SubscriberAttribute).key &&
                value == other.value &&
                setTime == other.setTime &&
                isSynced == other.isSynced)

    /**
     * The hash also leaves out c, and a null value contributes 0.
     */
    override fun hashCode(): Int =
        (((key.keyString.hashCode() * 31 + (value?.hashCode() ?: 0)) * 31 + setTime.hashCode()) * 31) + isSynced.hashCode()

    override fun toString(): String =
        "SubscriberAttribute(key=$key, value=$value, setTime=$setTime, isSynced=$isSynced)"
}
