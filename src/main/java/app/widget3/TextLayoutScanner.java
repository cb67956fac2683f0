/*
 * Reads Android layout XML resources to find text views with a known text size and views with
 * padding, in dp. scanLayout walks the parser and recurses into include tags. A visited set
 * ensures each layout is read once per scan. It records a TextSpec for TextView, TextClock and
 * Chronometer elements that have an id and a readable textSize, and a PaddingSpec for any element
 * with an id and nonzero padding, keeping the first entry per id. readDimensionAttr converts one
 * attribute to dp, and registerManagedText records which view ids each RemoteViews was given.
 */
package app.widget3;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TextLayoutScanner {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    /**
     * Weak keys let a RemoteViews and its id set be collected once nothing else holds it. The
     * synchronized wrapper alone does not make get-then-put atomic, hence the explicit lock in
     * registerManagedText.
     */
    public static final Map managedTextViews = Collections.synchronizedMap(new WeakHashMap());
    /**
     * Matches an id name containing one of these words as a whole underscore-separated segment:
     * battery_level matches, timer_label does not.
     */
    public static final kotlin.text.Regex largeTextPattern = new kotlin.text.Regex("(^|_)(time|clock|digit|value|temp|percent|percentage|count|amount|level|progress|reading|steps|calories|distance)(_|$)");

    /**
     * Returns the attribute in dp, or null when it is absent or unusable. It tries a resource
     * reference first, then a literal value, and only for textSize a styled lookup.
     */
    public static Float readDimensionAttr(Context context, XmlResourceParser xmlResourceParser, String str) {
        int attributeResourceValue = xmlResourceParser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", str, 0);
        Float textSize = null;
        // A resolved reference is divided by density; a reference that fails to resolve returns
        // null rather than throwing.
        if (attributeResourceValue != 0) {
            Object dimension;
            try {
                dimension = context.getResources().getDimension(attributeResourceValue) / context.getResources().getDisplayMetrics().density;
            } catch (Throwable th) {
                dimension = kotlin.ResultKt.createFailure(th);
            }
            return (Float) (!(dimension instanceof kotlin.Result.Failure) ? dimension : null);
        }
        String attributeValue = xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", str);
        if (attributeValue != null) {
            int length = attributeValue.length();
            int i = 0;
            String numberPart;
            // Takes the leading run of digits, dots and minus signs as the number, so 12.5sp gives
            // 12.5 and 24px gives 24.
            while (true) {
                if (i >= length) {
                    numberPart = attributeValue;
                    break;
                }
                char cCharAt = attributeValue.charAt(i);
                if (!Character.isDigit(cCharAt) && cCharAt != '.' && cCharAt != '-') {
                    numberPart = attributeValue.substring(0, i);
                    break;
                }
                i++;
            }
            Float parsed = kotlin.text.StringsKt.toFloatOrNull(numberPart);
            if (parsed != null) {
                float fFloatValue = parsed;
                // Pixel values are divided by density, so 24px at density 2 gives 12. The suffix
                // test is case-sensitive.
                if (kotlin.text.StringsKt.endsWith(attributeValue, "px", false)) {
                    return fFloatValue / context.getResources().getDisplayMetrics().density;
                }
                // dp, dip and sp are returned unchanged, so sp gets no font scaling. Any other
                // unit, such as pt or in, gives null.
                if (!kotlin.text.StringsKt.endsWith(attributeValue, "dp", false) && !kotlin.text.StringsKt.endsWith(attributeValue, "dip", false) && !kotlin.text.StringsKt.endsWith(attributeValue, "sp", false)) {
                    return null;
                }
                return parsed;
            }
            return null;
        }
        // Only textSize falls back to obtainStyledAttributes, which can also resolve it from the
        // element's style. The TypedArray is recycled in the finally block.
        if (str.equals("textSize")) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), new int[]{android.R.attr.textSize});
            try {
                if (typedArrayObtainStyledAttributes.hasValue(0)) {
                    textSize = typedArrayObtainStyledAttributes.getDimension(0, 0.0f) / context.getResources().getDisplayMetrics().density;
                }
            } finally {
                typedArrayObtainStyledAttributes.recycle();
            }
            return textSize;
        }
        return null;
    }

    /**
     * Adds viewId to this RemoteViews' insertion-ordered set, creating the set on first use; a
     * repeated id is kept once.
     */
    public static void registerManagedText(RemoteViews remoteViews, int viewId) {
        Map managed = TextLayoutScanner.managedTextViews;
        synchronized (managed) {
            Object ids = managed.get(remoteViews);
            if (ids == null) {
                ids = new LinkedHashSet();
                managed.put(remoteViews, ids);
            }
            ((Set) ids).add(viewId);
        }
    }

    /**
     * Returns text and padding specs for layout i and everything it includes. linkedHashSet holds
     * the layout ids already visited in this scan, so a repeat or an include cycle returns empty
     * lists instead of recursing forever.
     */
    public static CachedLayout scanLayout(Context context, int i, LinkedHashSet linkedHashSet) {
        try {
            if (!linkedHashSet.add(Integer.valueOf(i))) {
                java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
                return new CachedLayout(emptyList, emptyList);
            }
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            XmlResourceParser layout = context.getResources().getLayout(i);
            try {
                while (true) {
                    int next = layout.next();
                    // In XmlPullParser, 1 is END_DOCUMENT and 2 is START_TAG.
                    if (next == 1) {
                        break;
                    }
                    if (layout.getEventType() == 2) {
                        if (Objects.equals(layout.getName(), "include")) {
                            // The include's layout attribute has no namespace, so a null namespace
                            // is used. Nested results are appended in document order.
                            int attributeResourceValue = layout.getAttributeResourceValue(null, "layout", 0);
                            if (attributeResourceValue != 0) {
                                CachedLayout cachedLayoutScanLayout = scanLayout(context, attributeResourceValue, linkedHashSet);
                                kotlin.collections.CollectionsKt.addAll(arrayList, (Iterable) cachedLayoutScanLayout.textSpecs);
                                kotlin.collections.CollectionsKt.addAll(arrayList2, (Iterable) cachedLayoutScanLayout.paddingSpecs);
                            }
                        } else {
                            int attributeResourceValue2 = layout.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                            if (attributeResourceValue2 != 0) {
                                String name2 = layout.getName();
                                // Uses the part after the last dot, so fully qualified tag names
                                // also match.
                                String simpleName = kotlin.text.StringsKt.substringAfterLast(name2, '.', name2);
                                int iHashCode = simpleName.hashCode();
                                // string switch over TextClock / TextView / Chronometer
                                if (iHashCode != -984371546
                                        ? iHashCode != -938935918 ? iHashCode == 940309185 && simpleName.equals("TextClock")
                                        : simpleName.equals("TextView") : simpleName.equals("Chronometer")) {
                                    // Text elements without a readable textSize are not recorded.
                                    Float fReadDimensionAttr = readDimensionAttr(context, layout, "textSize");
                                    if (fReadDimensionAttr != null) {
                                        float fFloatValue = fReadDimensionAttr.floatValue();
                                        Object resourceEntryName;
                                        try {
                                            resourceEntryName = context.getResources().getResourceEntryName(attributeResourceValue2);
                                        } catch (Throwable th) {
                                            resourceEntryName = kotlin.ResultKt.createFailure(th);
                                        }
                                        if (resourceEntryName instanceof kotlin.Result.Failure) {
                                            // An id without an entry name becomes an empty string,
                                            // so only the size rule can mark it large.
                                            resourceEntryName = "";
                                        }
                                        String str = (String) resourceEntryName;
                                        // A spec is marked large at 20 dp or more, or when the id
                                        // name matches largeTextPattern: 14 dp with id step_count
                                        // is large, 14 dp with id subtitle is not.
                                        arrayList.add(new TextSpec(fFloatValue, attributeResourceValue2, fFloatValue >= 20.0f || largeTextPattern.containsMatchIn(str)));
                                    }
                                }
                                // Padding is read for every element with an id, whether it is text
                                // or not.
                                PaddingSpec paddingSpecReadPadding = readPadding(context, layout, attributeResourceValue2);
                                if (paddingSpecReadPadding != null) {
                                    arrayList2.add(paddingSpecReadPadding);
                                }
                            }
                        }
                    }
                }
            } finally {
                // The parser is closed even when reading fails.
                layout.close();
            }
            // Keeps only the first spec per view id, so an id seen in both a layout and a later
            // include keeps the earlier entry.
            HashSet hashSet = new HashSet();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : arrayList) {
                if (hashSet.add(((TextSpec) obj).id)) {
                    arrayList3.add(obj);
                }
            }
            HashSet hashSet2 = new HashSet();
            ArrayList arrayList4 = new ArrayList();
            for (Object obj2 : arrayList2) {
                if (hashSet2.add(((PaddingSpec) obj2).id)) {
                    arrayList4.add(obj2);
                }
            }
            return new CachedLayout(arrayList3, arrayList4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Resolves padding in dp. Left falls back to start, then horizontal; right falls back to end,
     * then horizontal. Top and bottom fall back to vertical, then plain padding, and missing
     * values become 0.
     */
    public static PaddingSpec readPadding(Context context, XmlResourceParser xmlResourceParser, int i) {
        Float padding = readDimensionAttr(context, xmlResourceParser, "padding");
        Float horizontal = readDimensionAttr(context, xmlResourceParser, "paddingHorizontal");
        if (horizontal == null) {
            horizontal = padding;
        }
        Float vertical = readDimensionAttr(context, xmlResourceParser, "paddingVertical");
        // From here, padding holds paddingVertical when set, otherwise the plain padding value.
        if (vertical != null) {
            padding = vertical;
        }
        Float left = readDimensionAttr(context, xmlResourceParser, "paddingLeft");
        float fFloatValue;
        if (left == null) {
            left = readDimensionAttr(context, xmlResourceParser, "paddingStart");
            if (left == null) {
                if (horizontal != null) {
                    fFloatValue = horizontal;
                } else {
                    fFloatValue = 0.0f;
                }
            } else {
                fFloatValue = left;
            }
        } else {
            fFloatValue = left;
        }
        Float right = readDimensionAttr(context, xmlResourceParser, "paddingRight");
        float fFloatValue2;
        if (right == null) {
            right = readDimensionAttr(context, xmlResourceParser, "paddingEnd");
            if (right == null) {
                if (horizontal != null) {
                    fFloatValue2 = horizontal;
                } else {
                    fFloatValue2 = 0.0f;
                }
            } else {
                fFloatValue2 = right;
            }
        } else {
            fFloatValue2 = right;
        }
        Float top = readDimensionAttr(context, xmlResourceParser, "paddingTop");
        float fFloatValue3;
        if (top != null) {
            fFloatValue3 = top;
        } else if (padding != null) {
            fFloatValue3 = padding;
        } else {
            fFloatValue3 = 0.0f;
        }
        Float bottom = readDimensionAttr(context, xmlResourceParser, "paddingBottom");
        float fFloatValue4;
        if (bottom != null) {
            fFloatValue4 = bottom;
        } else if (padding != null) {
            fFloatValue4 = padding;
        } else {
            fFloatValue4 = 0.0f;
        }
        // For example, padding 8 with paddingLeft 4 gives left 4 and 8 on the other sides. All
        // zeros returns null, so the element gets no spec.
        if (fFloatValue == 0.0f && fFloatValue2 == 0.0f && fFloatValue3 == 0.0f && fFloatValue4 == 0.0f) {
            return null;
        }
        // Argument order is left, top, right, bottom, then the view id.
        return new PaddingSpec(fFloatValue, fFloatValue3, fFloatValue2, fFloatValue4, i);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
