/*
 * Reads the JSON object stored under a given key and turns each of its entries into a
 * SubscriberAttribute. It returns that key paired with a map from entry name to attribute. Each
 * entry must hold key, set_time and is_synced fields, or the JSON getters throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lorvidor

import com.revenuecat.purchases.common.DefaultDateProvider
import com.revenuecat.purchases.common.subscriberattributes.ReservedSubscriberAttribute
import com.revenuecat.purchases.common.subscriberattributes.SubscriberAttributeKey
import com.revenuecat.purchases.utils.getNullableString
import org.json.JSONObject
import java.util.Date

class SubscriberAttributeParser(val json: JSONObject) : (String) -> Pair<String, Any> {
    override fun invoke(key: String): Pair<String, Any> {
        // Throws if key is absent or its value is not a JSON object.
        val subObject = json.get(key) as JSONObject
        val mappedAttrs = subObject.keys().asSequence().map { attrKey ->
            val attrObj = subObject.get(attrKey) as JSONObject
            val attributeKeyName = attrObj.getString("key")
            // Names matching a reserved attribute map to that attribute's dedicated key; any other
            // name becomes a Custom key carrying the name as given.
            val deviceAttributeKey = when (attributeKeyName) {
                ReservedSubscriberAttribute.EMAIL.value -> SubscriberAttributeKey.Email
                ReservedSubscriberAttribute.DISPLAY_NAME.value -> SubscriberAttributeKey.DisplayName
                ReservedSubscriberAttribute.PHONE_NUMBER.value -> SubscriberAttributeKey.PhoneNumber
                ReservedSubscriberAttribute.FCM_TOKENS.value -> SubscriberAttributeKey.FCMTokens
                else -> SubscriberAttributeKey.Custom(attributeKeyName)
            }
            val value = attrObj.getNullableString("value")
            // set_time is read as milliseconds since the epoch, which is what the Date(Long)
            // constructor takes.
            val setTime = Date(attrObj.getLong("set_time"))
            val isSynced = attrObj.getBoolean("is_synced")
            // Each attribute gets its own new DefaultDateProvider.
            attrKey to SubscriberAttribute(deviceAttributeKey, value, DefaultDateProvider(), setTime, isSynced)
        }.toMap()
        return key to mappedAttrs
    }
}
