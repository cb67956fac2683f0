/*
 * Immutable record of a source with an id, a required name, an optional account and a visibility
 * flag. It has value equality over all four fields and a display label.
 */
package app.widget3;


import com.google.android.gms.internal.ads.Xp;

import kotlin.jvm.internal.Intrinsics;

public final class Source {
    public final long id;
    public final String name;
    public final String account;
    public final boolean visible;

    public Source(long id, String name, String account, boolean visible) {
        // A null name throws at construction.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.account = account;
        this.visible = visible;
    }

    public final String getLabel() {
        String str = account;
        // The account is added only when it is non-null, not blank and not equal to the name
        // ignoring case, by passing name, a middle-dot separator and account to Xp.y. Otherwise
        // the label is the name alone; e.g. an account equal to the name in another case gives
        // just the name.
        return (str != null && !kotlin.text.StringsKt.isBlank(str) && !str.equalsIgnoreCase(name)) ? Xp.y(name, " \u00b7 ", str) : name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Source)) {
            return false;
        }
        Source source = (Source) obj;
        return id == source.id
                && Intrinsics.areEqual(name, source.name)
                && Intrinsics.areEqual(account, source.account)
                && visible == source.visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(visible) + app.widget.action.PaintFactory.hashCombine(account, app.widget.action.PaintFactory.hashCombine(name, Long.hashCode(id) * 31, 31), 31);
    }

    public final String toString() {
        long sourceId = id;
        String sourceName = name;
        String sourceAccount = account;
        boolean isVisible = visible;
        StringBuilder sb = new StringBuilder("Source(id=");
        sb.append(sourceId);
        sb.append(", name=");
        sb.append(sourceName);
        sb.append(", account=");
        sb.append(sourceAccount);
        sb.append(", visible=");
        sb.append(isVisible);
        sb.append(")");
        return sb.toString();
    }
}
