/*
 * Turns a key, id or asset string into a display label during composition. kind chooses both the
 * element type expected in items and the lookup rule: 0 matches StudioNode by asset, 1 and 2 match
 * StudioGlobal by key, 3 to 5 match StudioNamedStyle by id, and any other value matches
 * StudioSource by key. Each element is cast while searching, so a list of the wrong type fails
 * with ClassCastException. Some kinds fall back to a string resource or to the input itself, while
 * others throw NoSuchElementException when nothing matches.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

// Resolves the display label for an asset, global, style or source; kind selects which list is searched.
public final class StudioLabelResolver extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function3 {

    public final int       kind;
    public final ArrayList items;

    public StudioLabelResolver(int kind, ArrayList items) {
        super(3);
        this.kind  = kind;
        this.items = items;
    }

    /**
     * arg0 must be a non-null String, arg1 a androidx.compose.runtime.Composer and arg2 a Number; arg2 is only cast and its
     * value is unused. Each Q call on the composer is matched by one p(false) before returning, so
     * any new branch must keep them paired.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                String  string     = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(string, "asset");
                composer.startReplaceGroup(-127724552);

                // A blank asset yields the album art label. A non-blank asset yields the name of
                // the first node whose asset equals it, or the photo label when no node matches or
                // the matching node has no name.
                int asset = R.string.studio_photo;
                String local;
                if (!kotlin.text.StringsKt.isBlank(string)) {
                    composer.startReplaceGroup(1831530950);
                    java.util.Iterator iterator = list.iterator();
                    Object name = null;
                    // The loop stops at the first node whose asset matches; running out of
                    // elements sets name to null, so an asset "bg.png" with no such node yields
                    // the photo label.
                    do {
                        if (!iterator.hasNext()) {
                            name = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((StudioNode) next).getAsset(), string)) {
                            name = next;
                        }
                    }
                      while (name == null);
                    StudioNode value = (StudioNode) name;
                    if (value != null) {
                        name = value.getName();
                    }
                    local = (String) name;
                    if (local == null) {
                        asset = R.string.studio_photo;
                        local = androidx.compose.ui.res.StringResources_androidKt.stringResource(asset, composer, 0);
                    }
                } else {
                    composer.startReplaceGroup(613269422);
                    asset = R.string.studio_album_art;
                    local = androidx.compose.ui.res.StringResources_androidKt.stringResource(asset, composer, 0);
                }

                // Both branches open an inner group, so the first end closes that inner group and
                // the second closes the outer one opened above; a new branch must open its own
                // inner group to keep them balanced.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                return local;
            }

            case 1: {
                String  value      = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(value, "key");
                composer.startReplaceGroup(104766428);
                // Takes the first global whose key equals the input; later duplicates with the
                // same key are never used.
                java.util.Iterator iterator = list.iterator();
                Object name = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((StudioGlobal) next).getKey(), value)) {
                        name = next;
                        break;
                    }
                }
                StudioGlobal global = (StudioGlobal) name;
                // Falls back to the key when the global is missing or unnamed
                name = value;
                if (global != null) {
                    String globalName = global.getName();
                    if (globalName != null) {
                        name = globalName;
                    }
                }
                // For example, key "accent" with a matching global named "Accent colour" returns
                // "Accent colour", while an absent or unnamed one returns "accent".
                composer.endReplaceGroup();
                return name;
            }

            case 2: {
                String  value      = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(value, "key");
                composer.startReplaceGroup(-1173503852);
                final String local;
                // An empty key means no global colour is chosen, so the "none" label is returned
                // without searching.
                if (value.length() == 0) {
                    local = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_global_color_none, composer, 0);
                } else {
                    java.util.Iterator iterator = list.iterator();
                    StudioGlobal global;
                    // Unlike kind 1, a non-empty key with no matching global throws
                    // NoSuchElementException, and the found name is returned without kind 1's
                    // fallback to the key.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        global = (StudioGlobal) iterator.next();
                    }
                      while (!Intrinsics.areEqual(global.getKey(), value));
                    local = global.getName();
                }

                composer.endReplaceGroup();
                return local;
            }

            case 3: {
                String  string     = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(string, "id");
                composer.startReplaceGroup(2044380455);
                final String local;
                // An empty id stands for the element's own text style, labelled with
                // studio_text_style_own; any other id must match a named style's id, or
                // NoSuchElementException is thrown.
                if (string.length() == 0) {
                    local = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_style_own, composer, 0);
                } else {
                    java.util.Iterator iterator = list.iterator();
                    StudioNamedStyle style;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        style = (StudioNamedStyle) iterator.next();
                    }
                      while (!Intrinsics.areEqual(style.getId(), string));
                    local = style.getName();
                }

                composer.endReplaceGroup();
                return local;
            }

            case 4: {
                String  it         = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(it, "it");
                composer.startReplaceGroup(-278378236);
                final String local;
                // Same rule as kind 3, but an empty id gets the studio_style_own label.
                if (it.length() == 0) {
                    local = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_style_own, composer, 0);
                } else {
                    java.util.Iterator iterator = list.iterator();
                    StudioNamedStyle style;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        style = (StudioNamedStyle) iterator.next();
                    }
                      while (!Intrinsics.areEqual(style.getId(), it));
                    local = style.getName();
                }

                composer.endReplaceGroup();
                return local;
            }

            case 5: {
                String  value      = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(value, "it");
                composer.startReplaceGroup(1520825132);
                // There is no empty-id shortcut here, so an empty string is searched like any
                // other id, and having no match throws NoSuchElementException.
                java.util.Iterator iterator = list.iterator();
                Object name = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((StudioNamedStyle) next).getId(), value)) {
                        name = next;
                        break;
                    }
                }
                StudioNamedStyle style = (StudioNamedStyle) name;
                if (style == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                name = style.getName();
                composer.endReplaceGroup();
                return name;
            }

            default: {
                String  value      = (String)  arg0;
                ArrayList list = this.items;
                androidx.compose.runtime.Composer composer  = (androidx.compose.runtime.Composer) arg1;
                ((java.lang.Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(value, "key");
                composer.startReplaceGroup(-420908835);
                // Reached for any kind outside 0 to 5; it returns the name of the first source
                // whose key matches and throws NoSuchElementException when none does.
                java.util.Iterator iterator = list.iterator();
                Object name = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((StudioSource) next).getKey(), value)) {
                        name = next;
                        break;
                    }
                }
                StudioSource result = (StudioSource) name;
                if (result == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                name = result.getName();
                composer.endReplaceGroup();
                return name;
            }
        }
    }
}
