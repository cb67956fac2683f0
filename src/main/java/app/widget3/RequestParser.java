/*
 * Turns a short URI string into a Request when its scheme, host, port, user info and path pass
 * fixed checks, reading the src parameter and one other query parameter. Each value is lowercased
 * and kept only if it is in its allowed set. A missing or unlisted value becomes null in the
 * Request instead of failing the whole parse.
 */
package app.widget3;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class RequestParser {
    public static final Set sources = kotlin.collections.SetsKt.setOf(new String[]{"", "", "", "", ""});
    public static final Set offers = kotlin.collections.SetsKt.setOf("");

    /**
     * Splits the raw query into pieces, then splits each piece into at most two parts, a name and
     * a value. It returns the first piece whose name matches exactly and whose lowercased value is
     * allowed, so a later valid duplicate still wins over an earlier rejected one. It returns null
     * for a null query.
     */
    public static String findParam(String str, String str2, Set set) {
        String str3;
        String lowerCase;
        if (str != null) {
            Iterator it = kotlin.text.StringsKt.split(str, new char[]{}, false, 0).iterator();
            while (it.hasNext()) {
                List parts = kotlin.text.StringsKt.split((String) it.next(), new char[]{}, false, 2);
                if (parts.size() != 2 || !Intrinsics.areEqual(parts.get(0), str2)) {
                    str3 = null;
                } else {
                    // Lowercasing with Locale.ROOT keeps the match the same on every device
                    // locale. The query is raw, so percent-encoded values are compared undecoded.
                    lowerCase = ((String) parts.get(1)).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "");
                    if (!set.contains(lowerCase)) {
                        lowerCase = null;
                    }
                    str3 = lowerCase;
                }
                if (str3 != null) {
                    return str3;
                }
            }
        }
        return null;
    }

    public static Request parseRequest(String str) {
        URI uri;
        Request request = null;
        // Null, blank or over-512-character input returns null without being parsed.
        if (str != null && !kotlin.text.StringsKt.isBlank(str) && str.length() <= 512) {
            try {
                // Surrounding whitespace is trimmed first, and a malformed URI gives null instead
                // of an exception.
                uri = new URI(kotlin.text.StringsKt.trim((CharSequence) str).toString());
            } catch (Exception unused) {
                uri = null;
            }
            // Port -1 means no port was written. The URI must be hierarchical rather than opaque
            // and must have no user info.
            if (uri != null && "".equalsIgnoreCase(uri.getScheme()) && !uri.isOpaque() && "".equalsIgnoreCase(uri.getHost()) && uri.getPort() == -1 && uri.getUserInfo() == null) {
                String rawPath = uri.getRawPath();
                if (rawPath == null || rawPath.length() == 0 || Intrinsics.areEqual(uri.getRawPath(), "")) {
                    request = new Request(findParam(uri.getRawQuery(), "src", sources), findParam(uri.getRawQuery(), "", offers));
                }
            }
        }
        return request;
    }
}
