/*
 * Lists the pack export formats with their file extension and MIME type. APK uses the Android
 * package MIME type, while ARCHIVE and AAB both use the generic octet-stream type.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioPackFormat {
    ARCHIVE("one4pack", "application/octet-stream"),
    APK("apk", "application/vnd.android.package-archive"),
    AAB("aab", "application/octet-stream");

    private static final EnumEntries<StudioPackFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String extension;
    private final String mime;

    /**
     * The getters return these constructor values unchanged.
     */
    StudioPackFormat(String extension, String mime) {
        this.extension = extension;
        this.mime = mime;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getMime() {
        return this.mime;
    }

    public static final EnumEntries<StudioPackFormat> getEntries() {
        return $ENTRIES;
    }
}
