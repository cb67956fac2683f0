/*
 * ThemePack is an immutable theme record: a text id and name plus five int settings. equals,
 * hashCode and toString all read the same seven fields, so two packs that are equal also hash
 * alike. The two strings are dereferenced directly, so a pack meant to be compared or hashed needs
 * a non-null id and name.
 */
package app.widget3;

import app.hashing.StringHashes;
import app.util.IntHashes;
import app.widget.ui.Util;

public final class ThemePack {
    public final String id;
    public final String name;
    public final int accent;
    public final int bgStyle;
    public final int customBg;
    public final int font;
    public final int swatch;

    public ThemePack(String id, String name, int accent, int bgStyle, int customBg, int font, int swatch) {
        this.id = id;
        this.name = name;
        this.accent = accent;
        this.bgStyle = bgStyle;
        this.customBg = customBg;
        this.font = font;
        this.swatch = swatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemePack)) {
            return false;
        }
        ThemePack themePack = (ThemePack) obj;
        // Every field must match; the strings are compared by content and the ints by value.
        // Calling equals on this.id and this.name throws NullPointerException if either is null.
        if (this.id.equals(themePack.id) && this.name.equals(themePack.name) && this.accent == themePack.accent && this.bgStyle == themePack.bgStyle && this.customBg == themePack.customBg && this.font == themePack.font && this.swatch == themePack.swatch) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is folded from the inside out. It seeds with id.hashCode() * 31, mixes in name,
        // then accent, bgStyle, customBg and font in that order, and adds swatch at the end. Each
        // field that equals compares feeds in, so a field added to equals must also be added here.
        return Integer.hashCode(this.swatch) + IntHashes.combine(this.font, IntHashes.combine(this.customBg, IntHashes.combine(this.bgStyle, IntHashes.combine(this.accent, StringHashes.hashWithString(this.name, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // This builds "Pack(id=..., name=..., accent=..., bgStyle=..., customBg=..., font=...,
        // swatch=" and hands the swatch value and the closing ")" to Util.appendIntSuffix to
        // finish the text.
        StringBuilder sb = new StringBuilder("Pack(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", accent=");
        sb.append(this.accent);
        sb.append(", bgStyle=");
        sb.append(this.bgStyle);
        sb.append(", customBg=");
        sb.append(this.customBg);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", swatch=");
        return Util.appendIntSuffix(this.swatch, ")", sb);
    }
}
