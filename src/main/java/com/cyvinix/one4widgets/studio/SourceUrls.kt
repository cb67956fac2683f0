package com.cyvinix.one4widgets.studio

import java.net.URI
import java.net.URLDecoder
import java.util.Locale

/**
 * Whether a data source's URL may leave the device in an exported design or pack
 * (StudioAssets.writeDesignArchive and StudioPackArchive refuse to export otherwise, with "Remove
 * credentials from source URLs before exporting"). A URL is shareable when it carries no user
 * info and none of its query parameters is named like a credential: the same whole-name list
 * DesignValidator.isSafeUrl checks (the name URL-decoded and lower-cased, so "API%5FKEY" is
 * "api_key"; "mykey" is not caught). Unlike isSafeUrl it does not ask for HTTPS: exporting an
 * http source gives nothing away, the source check of the editor reports those.
 */
object SourceUrls {
    /** Whole query parameter names that carry a credential. */
    @JvmField
    val PATTERN = Regex(
        "token|api_key|apikey|key|password|secret|access_token|accesstoken|auth|authorization|" +
            "client_secret|sig|signature|x-amz-credential|x-amz-signature|x-amz-security-token"
    )

    /** False also for a URL that does not parse, or whose query has a malformed escape. */
    @JvmStatic
    fun isShareable(url: String): Boolean = runCatching {
        val uri = URI(url)
        if (uri.rawUserInfo != null) return@runCatching false
        (uri.rawQuery ?: "").split('&').none { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8").lowercase(Locale.ROOT)
            PATTERN.matches(name)
        }
    }.getOrDefault(false)
}
