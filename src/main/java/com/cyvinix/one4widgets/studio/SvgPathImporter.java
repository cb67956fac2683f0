/*
 * Runs as a coroutine body that opens an SVG from a content URI through the activity's content
 * resolver, accepts only svg, path and a few grouping or descriptive elements, and returns a
 * VectorArtwork holding the joined path data with the document's width and height. The size comes
 * from a four-number viewBox starting at 0 0, or else from width and height attributes, with 100
 * as the default for each. Every rejection is thrown rather than returned, and sneakyThrow passes
 * checked exceptions through unchanged.
 */
package com.cyvinix.one4widgets.studio;

import android.net.Uri;
import android.util.Xml;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.widget2.WidgetHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.xmlpull.v1.XmlPullParser;

/** Reads an SVG made only of paths from a content URI and turns it into vector artwork. */
public final class SvgPathImporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorActivity $activity;
    public final Uri $uri;

    public SvgPathImporter(StudioEditorActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SvgPathImporter(this.$activity, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SvgPathImporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            kotlin.Lazy lazyState = StudioAssets.INSTANCE.getBitmapCache();
            InputStream stream = this.$activity.getContentResolver().openInputStream(this.$uri);
            // openInputStream can return null; that case becomes an exception before any read.
            if (stream == null) {
                throw new IllegalStateException("Could not open SVG");
            }
            byte[] bArrReadBounded;
            try {
                // readBounded is given 65536 as its bound. If it throws, closeFinally closes the
                // stream and keeps the read's exception as the primary one; on success the stream
                // is closed on the next step.
                bArrReadBounded = StudioAssets.readBounded(stream, 65536);
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            // The bytes are always decoded as UTF-8, whatever encoding an XML declaration names.
            String str = new String(bArrReadBounded, Charsets.UTF_8);
            // Documents that declare a DTD or entities are refused.
            if (StringsKt.contains(str, "<!DOCTYPE", true) || StringsKt.contains(str, "<!ENTITY", true)) {
                throw new IllegalArgumentException("Unsupported SVG");
            }
            XmlPullParser xmlPullParserNewPullParser = Xml.newPullParser();
            xmlPullParserNewPullParser.setInput(new StringReader(str));
            ArrayList arrayList = new ArrayList();
            // attributeValue holds the width and f the height; both stay 100 if no svg element
            // supplies a usable size.
            float attributeValue = 100.0f;
            float f = 100.0f;
            // In XmlPullParser, 1 is END_DOCUMENT and 2 is START_TAG, so only opening tags are
            // examined; end tags and text are passed over.
            while (xmlPullParserNewPullParser.next() != 1) {
                if (xmlPullParserNewPullParser.getEventType() == 2) {
                    String transform = xmlPullParserNewPullParser.getAttributeValue(null, "transform");
                    // A non-blank transform on any element stops the import, because the collected
                    // path data would not include it.
                    if (transform != null && !StringsKt.isBlank(transform)) {
                        throw new IllegalArgumentException("Flatten SVG transforms before importing");
                    }
                    String name = xmlPullParserNewPullParser.getName();
                    if (name != null) {
                        switch (name) {
                            case "svg": {
                                String attributeValue2 = xmlPullParserNewPullParser.getAttributeValue(null, "viewBox");
                                String trimmed;
                                ArrayList listSplit$default;
                                if (attributeValue2 != null && (trimmed = StringsKt.trim((CharSequence) attributeValue2).toString()) != null) {
                                    // Splits on runs of spaces or commas, e.g. "0 0 24,24" gives
                                    // four pieces; pieces that are not numbers are then dropped.
                                    Pattern pattern = Pattern.compile("[ ,]+");
                                    StringsKt.requireNonNegativeLimit(0);
                                    Matcher matcher = pattern.matcher(trimmed);
                                    Iterable parts;
                                    if (!matcher.find()) {
                                        parts = CollectionsKt.listOf(trimmed.toString());
                                    } else {
                                        ArrayList pieces = new ArrayList(10);
                                        int start = 0;
                                        do {
                                            pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                                            start = matcher.end();
                                        } while (matcher.find());
                                        pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                                        parts = pieces;
                                    }
                                    listSplit$default = new ArrayList();
                                    for (Object part : parts) {
                                        Float number = StringsKt.toFloatOrNull((String) part);
                                        if (number != null) {
                                            listSplit$default.add(number);
                                        }
                                    }
                                } else {
                                    listSplit$default = null;
                                }
                                // Only exactly four numbers count as a viewBox, and its origin
                                // must be 0 0: "0 0 24 24" gives 24 by 24, "2 0 24 24" is
                                // rejected, and "0 0 24" falls through to the width and height
                                // attributes.
                                if (listSplit$default != null && listSplit$default.size() == 4) {
                                    if (((Number) listSplit$default.get(0)).floatValue() != 0.0f || ((Number) listSplit$default.get(1)).floatValue() != 0.0f) {
                                        throw new IllegalArgumentException("Use a viewBox starting at 0 0");
                                    }
                                    attributeValue = ((Number) listSplit$default.get(2)).floatValue();
                                    f = ((Number) listSplit$default.get(3)).floatValue();
                                    break;
                                }
                                String attributeValue3 = xmlPullParserNewPullParser.getAttributeValue(null, "width");
                                // One trailing px is removed before parsing; values such as "50%"
                                // or "2em" do not parse and fall back to 100.
                                Float width = attributeValue3 != null ? StringsKt.toFloatOrNull(StringsKt.removeSuffix(attributeValue3, "px")) : null;
                                attributeValue = width != null ? width : 100.0f;
                                String attributeValue4 = xmlPullParserNewPullParser.getAttributeValue(null, "height");
                                Float height = attributeValue4 != null ? StringsKt.toFloatOrNull(StringsKt.removeSuffix(attributeValue4, "px")) : null;
                                f = height != null ? height : 100.0f;
                                break;
                            }
                            // These elements add nothing, and children of g still reach the loop
                            // as their own start tags.
                            case "title":
                            case "desc":
                            case "metadata":
                            case "g":
                                break;
                            case "path":
                                // A path without d adds an empty string, which still adds a
                                // separator when the paths are joined.
                                String attributeValue5 = xmlPullParserNewPullParser.getAttributeValue(null, "d");
                                if (attributeValue5 == null) {
                                    attributeValue5 = "";
                                }
                                arrayList.add(attributeValue5);
                                break;
                            default:
                                // Any other element, such as rect, circle or text, stops the
                                // import.
                                throw new IllegalStateException("Use an SVG made of paths. Convert shapes and text to paths first.");
                        }
                    } else {
                        throw new IllegalStateException("Use an SVG made of paths. Convert shapes and text to paths first.");
                    }
                }
            }
            // A limit of -1 means no truncation, so all paths are joined with single spaces, e.g.
            // "M0 0L1 1" and "M2 2Z" become "M0 0L1 1 M2 2Z".
            String strJoinToString$default = CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
            DesignValidator.validateSvgPath(strJoinToString$default);
            // The data must be non-blank and both sizes finite and between 1 and 10000 inclusive;
            // a viewBox of 0 0 0.5 24 fails because 0.5 is below 1.
            if (!StringsKt.isBlank(strJoinToString$default) && !Float.isInfinite(attributeValue) && !Float.isNaN(attributeValue) && !Float.isInfinite(f) && !Float.isNaN(f)
                    && 1.0f <= attributeValue && attributeValue <= 10000.0f && 1.0f <= f && f <= 10000.0f) {
                Object parsed;
                try {
                    // parsePath's value is used only as a check: a throw is caught as a Result
                    // failure, and the artwork is returned only if the call succeeds with a
                    // non-null result.
                    parsed = WidgetHelper.parsePath(strJoinToString$default);
                } catch (Throwable th2) {
                    parsed = ResultKt.createFailure(th2);
                }
                if (!(parsed instanceof Result.Failure) && parsed != null) {
                    return new VectorArtwork(strJoinToString$default, attributeValue, f);
                }
            }
            // Blank data, out-of-range sizes and unparsable paths all end here with the same
            // message.
            throw new IllegalArgumentException("Unsupported SVG path");
        } catch (Throwable th) {
            // Every throwable from the body, including the argument and state exceptions above,
            // leaves unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
