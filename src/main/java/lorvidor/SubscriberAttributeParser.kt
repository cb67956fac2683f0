package lorvidor

import app.widget.action.KeyBuilders.AttributeKeyName
import app.widget.action.KeyBuilders.CustomAttributeKey
import app.widget.action.KeyBuilders.DisplayNameKey
import app.widget.action.KeyBuilders.EmailKey
import app.widget.action.KeyBuilders.FcmTokensKey
import app.widget.action.KeyBuilders.PhoneNumberKey
import jsonutils.PairFactory
import factories.ListFactory
import org.json.JSONObject
import java.util.Date

/**
 * Turns the named entry of json into a pair of that name and a map from each inner key to its
 * parsed SubscriberAttribute.
 */
class SubscriberAttributeParser(val json: JSONObject) : (String) -> Pair<String, Any> {
    override fun invoke(key: String): Pair<String, Any> {
        // json.get throws JSONException when key is missing, and the cast throws if the entry is
        // not a JSONObject.
        val subObject = json.get(key) as JSONObject
        val mappedAttrs = subObject.keys().asSequence().map { attrKey ->
            val attrObj = subObject.get(attrKey) as JSONObject
            val attributeKeyName = attrObj.getString("key")
            // Known key names map to the shared key objects. Any other name becomes a
            // CustomAttributeKey carrying that name.
            val deviceAttributeKey = when (attributeKeyName) {
                AttributeKeyName.EMAIL.keyName() -> EmailKey
                AttributeKeyName.DISPLAY_NAME.keyName() -> DisplayNameKey
                AttributeKeyName.PHONE_NUMBER.keyName() -> PhoneNumberKey
                AttributeKeyName.FCM_TOKENS.keyName() -> FcmTokensKey
                else -> CustomAttributeKey(attributeKeyName)
            }
            val value = PairFactory.readStringOrNull("value", attrObj)
            // set_time is read as milliseconds since the epoch.
            val setTime = Date(attrObj.getLong("set_time"))
            val isSynced = attrObj.getBoolean("is_synced")
            attrKey to SubscriberAttribute(deviceAttributeKey, value, ListFactory(), setTime, isSynced)
        }.toMap()
        return key to mappedAttrs
    }
}
