/*
 * Pairs two strings with a non-null one-argument conversion function, and key() joins the strings
 * with ">", so from "a" and to "b" give "a>b".
 */
package app.widget.render;

import kotlin.jvm.internal.Intrinsics;

public final class MusicComposer {
    public final String band;
    public final kotlin.jvm.functions.Function1 artist;
    public final String title;

    public MusicComposer(String from, String to, kotlin.jvm.functions.Function1 convert) {
        Intrinsics.checkNotNullParameter(convert, "convert");
        this.band = from;
        this.title = to;
        this.artist = convert;
    }

    public final String key() {
        return this.band + ">" + this.title;
    }
}
