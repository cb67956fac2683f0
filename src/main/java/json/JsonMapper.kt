package json

import com.google.gson.Gson

/**
 * The JSON form the studio database keeps collections, component versions and pack manifests in
 * (StudioCache): Gson's reflection mapping of the model classes. fromJson takes the type first.
 */
class JsonMapper {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun fromJson(type: Class<*>, text: String): Any? = gson.fromJson(text, type)
}
