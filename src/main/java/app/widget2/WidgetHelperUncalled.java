/*
 * Static helpers for text sizing, purchase error mapping, dependency components, file download,
 * vector icons and path data, plus an abstract encoder base. convertTextUnitToPx, applySizeSpan
 * and applyColorSpan turn packed unit and colour longs into pixel values or Spannable spans.
 * parsePathData splits a path string into command nodes and trims each node's number buffer with
 * resizeFloatArray. downloadFontFile and createViewModel pass failures through sneakyThrow, so
 * checked exceptions reach callers unwrapped. Each primitive encode method, and each element
 * method after its encodeElement hook, ends in encodeValue, which throws unless a subclass
 * overrides it.
 */
package app.widget2;

/*
 * Kinds/members of WidgetHelper that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README). WidgetHelper keeps launchWidgetOrUnlock, showWidgetModeDialog,
 * showWidgetPinDialog, renderSelectableList and parsePath. parsePathData and resizeFloatArray are the app's
 * copies of androidx.core's PathParser.createNodesFromPathData and copyOfRange: parsePath calls PathParser now.
 */

import activity.CallbackDispatcher;
import activity.CallbackOwner;
import app.exception.ParcelException;
import app.version.LibraryVersion;
import app.version.PurchaseHandler;
import app.widget.action.PaintFactory;
import backend.BackendError;
import backend.ResponseParseException;
import billing.OfferData;
import billing.OfferDetails;
import callbacks.FunctionCallback;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import collections.ListUtils;
import androidx.compose.ui.graphics.vector.PathBuilder;
import common.Streams;
import components.Component;
import components.ComponentBuilder;
import components.Dependency;
import connection.ConnectionHandle;
import contexts.ContextUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import coroutines.Scopes;
import delegates.DefaultMigrations;
import delegates.StoreDelegate;
import kotlinx.serialization.descriptors.SerialDescriptor;
import dispatchers.Dispatcher;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.enums.EnumEntriesList;
import factories.ValueFactory;
import fonts.FontResolver;
import kotlin.jvm.functions.Function1;
import futures.Listener;
import futures.ResolvableFuture;
import futures.Waiter;
import androidx.compose.ui.graphics.AndroidPath;
import graphics.Color;
import graphics.Colors;
import graphics.SolidColor;
import handlers.CorruptionHandler;
import insets.InsetsCallback;
import insets.InsetsListener;
import internal.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.revenuecat.purchases.common.BackendErrorCode;
import logging.LogConfig;
import math.NumberUtils;
import network.HttpClient;
import paragraph.Paragraph;
import androidx.compose.ui.text.TextStyle;
import pathdata.PathDataNode;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.PurchasesError;
import kotlinx.coroutines.internal.ContextScope;
import serialhelpers.CharUtils;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;
import streams.Closeables;
import text.ParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import unit.TextUnitTypes;
import unit.TextUnits;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import androidx.compose.ui.graphics.vector.VectorPath;
import com.revenuecat.purchases.common.verification.SignatureVerificationException;
import android.content.Context;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import androidx.lifecycle.ViewModel;
import com.google.android.gms.internal.ads.Xp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;

/**
 * Static widget, text and error helpers, plus a base encoder that rejects every value
 * type it is asked to encode unless a subclass overrides it.
 */
abstract class WidgetHelperUncalled implements InsetsCallback, Encoder, CompositeEncoder {
    public static ImageVector addCircleOutlineIconE;
    public static ImageVector addCircleOutlineIconC;
    public static ImageVector addCircleOutlineIconD;
    /**
     * Null until getAddCircleOutlineIcon first runs; after that it holds the built icon, and later
     * calls return it without rebuilding.
     */
    public static ImageVector addCircleOutlineIconA;
    public static Field cachedFieldL;
    public static boolean cachedFieldLLoaded;
    public static Field cachedFieldJ;
    public static boolean cachedFieldJLoaded;
    public static Class cachedClass;
    public static boolean cachedClassLoaded;
    public static Field cachedField;
    public static boolean cachedFieldLoaded;
    public static ImageVector addCircleOutlineIconB;

    /**
     * maxLines is passed to the Paragraph, the ellipsis flag is always false, and constraints
     * carries the packed layout bounds.
     */
    public static Paragraph createParagraph(String text, TextStyle style, long constraints, Density density, FontResolver fontResolver, int maxLines, int defaults) {
        EmptyList empty = EmptyList.INSTANCE;
        // Both list arguments of the intrinsics receive the same shared empty list.
        return new Paragraph(new ParagraphIntrinsics(text, style, empty, empty, fontResolver, density), maxLines, false, constraints);
    }

    /**
     * Wraps a name and version pair in a LibraryVersion and registers it as a component that
     * yields that fixed value through a ValueFactory of kind 11.
     */
    public static Component createLibraryVersionComponent(String name, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ValueFactory(11, libraryVersion);
        return builder.build();
    }

    /**
     * Also produces a LibraryVersion component, but through a PurchaseHandler factory, and
     * declares Context as a required dependency, so the container must provide a Context before
     * this factory can run.
     */
    public static Component createSharedResource(String message, InsetsListener handler) {
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new PurchaseHandler(message, 0, handler);
        return builder.build();
    }

    /**
     * Builds a StoreDelegate named by message that uses retryDelay as its corruption handler, the
     * default migrations and a fresh coroutine scope.
     */
    public static StoreDelegate createBillingSource(String message, CorruptionHandler retryDelay) {
        DefaultMigrations noopObserver = DefaultMigrations.INSTANCE;

        Dispatcher dispatcher = Dispatchers.IO;
        Job exceptionHandler = Scopes.supervisorJob();
        // The scope combines the IO dispatcher with a supervisor job, so one failing child
        // coroutine does not cancel its siblings.
        ContextScope retryScope = Scopes.scope(ContextUtils.plus(dispatcher, exceptionHandler));

        // This null check runs after the scope is created, so a null name still creates a scope
        // before it throws.
        Intrinsics.checkNotNullParameter(message, "name");

        return new StoreDelegate(message, retryDelay, noopObserver, retryScope);
    }

    /**
     * Converts a packed text size into pixels using the font size in pixels. The first type uses
     * density scaling, the second scales fontSize directly, and any other type yields NaN.
     */
    public static final float convertTextUnitToPx(long convertTextUnitToPx, float fontSize, Density density) {
        float result;
        long type = TextUnits.getType(convertTextUnitToPx);
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            // At a font scale of 1.05 or below, the density's own conversion gives the answer.
            if (!(((double) density.getFontScale()) > 1.05d)) {
                return density.toPx(convertTextUnitToPx);
            }
            long baseSize = density.toSp(fontSize);
            // Above that scale, the size is taken relative to fontSize expressed in the same unit:
            // if the value is 10 and toSp(fontSize) has value 20, the result is 10 / 20 *
            // fontSize, which is half of fontSize.
            result = TextUnits.getValue(convertTextUnitToPx) / TextUnits.getValue(baseSize) * fontSize;
        } else {
            if (!TextUnitTypes.isSame(type, 8589934592L)) {
                // NaN tells the caller the type could not be converted; it is neither zero nor a
                // real size.
                return Float.NaN;
            }
            // For example, a value of 1.5 with a fontSize of 16 px gives 24 px.
            result = TextUnits.getValue(convertTextUnitToPx) * fontSize;
        }
        return result;
    }

    /**
     * A value of exactly 16 adds no span; every other packed colour becomes an ARGB foreground
     * span over start to end.
     */
    public static final void applyColorSpan(Spannable spannable, long value, int start, int end) {
        if (value != 16) {
            spannable.setSpan(new ForegroundColorSpan(Colors.toArgb(value)), start, end, 33);
        }
    }

    /**
     * The first unit type becomes an absolute pixel size rounded to an int. The second becomes a
     * size relative to the surrounding text. Any other type leaves the text unchanged.
     */
    public static final void applySizeSpan(Spannable spannable, long value, Density density, int start, int end) {
        long type = TextUnits.getType(value);
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            // The false flag means the size given is in pixels, not in density-independent units.
            spannable.setSpan(new AbsoluteSizeSpan(NumberUtils.roundToInt(density.toPx(value)), false), start, end, 33);
        } else if (TextUnitTypes.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.getValue(value)), start, end, 33);
        }
    }

    /**
     * Copies only the id and token from the details; throws if offerDetails is null.
     */
    public static final OfferData toOfferData(OfferDetails offerDetails) {
        Intrinsics.checkNotNullParameter(offerDetails, "<this>");
        return new OfferData(offerDetails.id, offerDetails.token);
    }

    /**
     * Throws if the array is null; otherwise wraps the entries in an EnumEntriesList.
     */
    public static final EnumEntriesList createEnumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }

    /**
     * Size 0 returns the shared empty list, size 1 a singleton holding the single element, and
     * larger lists an unmodifiable snapshot. Every result is read-only, and changes made to the
     * input afterwards do not show in it.
     */
    public static final List immutableListOf(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                // The ArrayList copy is what makes this a snapshot and not a view: wrapping the
                // input directly would expose later changes to it.
                return Collections.unmodifiableList(new ArrayList<>(list));
            } else {
                return Collections.singletonList(ListUtils.single(list));
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Same three-way split as immutableListOf; the LinkedHashMap copy keeps the source's iteration
     * order.
     */
    public static final Map immutableMapOf(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            // With exactly one entry, the first entry of the entry set is the only one, and its
            // key and value go into a singleton map.
            Map.Entry entry = (Map.Entry) ListUtils.first((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * Maps an exception to a purchases error code, keeping the exception's localized message. The
     * instanceof checks run in order, and the first match wins.
     */
    public static final PurchasesError mapExceptionToError(Exception exception) {
        // JSON and IO failures both count as network errors, so a malformed response body reports
        // NetworkError and not a parse error.
        if (!(exception instanceof JSONException) && !(exception instanceof IOException)) {
            if (exception instanceof SecurityException) {
                return new PurchasesError(PurchasesErrorCode.InsufficientPermissionsError, ((SecurityException) exception).getLocalizedMessage());
            }
            if (exception instanceof SignatureVerificationException) {
                return new PurchasesError(PurchasesErrorCode.SignatureVerificationError, ((SignatureVerificationException) exception).getLocalizedMessage());
            }

            if (exception instanceof ResponseParseException) {
                // Prefer the cause's message, since the wrapping exception only reports the parse failure.
                Throwable cause = exception.getCause();
                String message;
                if (cause == null || (message = cause.getLocalizedMessage()) == null) {
                    message = exception.getLocalizedMessage();
                }
                // The fixed prefix is followed by the cause's message, or by the exception's own
                // message when there is no cause or the cause has no message.
                String sb = "In some devices, there seems to be an error when trying to parse the error response. Original error message: " + message;
                return new PurchasesError(PurchasesErrorCode.UnknownError, sb);
            }
            return new PurchasesError(PurchasesErrorCode.UnknownError, exception.getLocalizedMessage());
        }
        return new PurchasesError(PurchasesErrorCode.NetworkError, exception.getLocalizedMessage());
    }

    /**
     * Turns a backend error into a purchases error. A null message becomes an empty string, so the
     * result always has a message.
     */
    public static final PurchasesError mapBackendErrorCode(BackendError backendError) {
        Intrinsics.checkNotNullParameter(backendError, "<this>");
        String message = backendError.message;
        if (message == null) {
            message = "";
        }
        Integer code = backendError.code;
        if (code != null) {
            int intValue = code.intValue();
            BackendErrorCode.Companion.getClass();
            // Linear search for the first enum constant whose code equals the integer; match stays
            // null when none does.
            BackendErrorCode[] values = BackendErrorCode.values();
            int length = values.length;
            int i = 0;
            BackendErrorCode match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
                if (match.getCode() == intValue) {
                    break;
                }
                i++;
            }
            if (match != null) {
                PurchasesErrorCode error;
                // Several backend codes share one purchases code, for example all three credential
                // problems map to InvalidCredentialsError.
                switch (match) {
                    case BackendStoreProblem:
                        error = PurchasesErrorCode.StoreProblemError;
                        break;
                    case BackendCannotTransferPurchase:
                        error = PurchasesErrorCode.ReceiptAlreadyInUseError;
                        break;
                    case BackendInvalidReceiptToken:
                        error = PurchasesErrorCode.InvalidReceiptError;
                        break;
                    case BackendInvalidPlayStoreCredentials:
                    case BackendInvalidAuthToken:
                    case BackendInvalidAPIKey:
                        error = PurchasesErrorCode.InvalidCredentialsError;
                        break;
                    case BackendInvalidPaymentModeOrIntroPriceNotProvided:
                    case BackendProductIdForGoogleReceiptNotProvided:
                        error = PurchasesErrorCode.PurchaseInvalidError;
                        break;
                    case BackendEmptyAppUserId:
                    case BackendInvalidAppUserId:
                        error = PurchasesErrorCode.InvalidAppUserIdError;
                        break;
                    case BackendPlayStoreQuotaExceeded:
                        error = PurchasesErrorCode.StoreProblemError;
                        break;
                    case BackendPlayStoreInvalidPackageName:
                    case BackendInvalidPlatform:
                        error = PurchasesErrorCode.ConfigurationError;
                        break;
                    case BackendPlayStoreGenericError:
                        error = PurchasesErrorCode.StoreProblemError;
                        break;
                    case BackendUserIneligibleForPromoOffer:
                        error = PurchasesErrorCode.IneligibleError;
                        break;
                    case BackendInvalidSubscriberAttributes:
                    case BackendInvalidSubscriberAttributesBody:
                        error = PurchasesErrorCode.InvalidSubscriberAttributesError;
                        break;
                    case BackendInvalidAppStoreSharedSecret:
                    case BackendInvalidAppleSubscriptionKey:
                    case BackendBadRequest:
                    case BackendInternalServerError:
                        error = PurchasesErrorCode.UnexpectedBackendResponseError;
                        break;
                    case BackendRequestAlreadyInProgress:
                    case BackendSubscriberAttributesAreBeingUpdated:
                        error = PurchasesErrorCode.OperationAlreadyInProgressError;
                        break;
                    case BackendPaymentNotComplete:
                        error = PurchasesErrorCode.PaymentPendingError;
                        break;
                    case BackendCouldNotCreateAlias:
                        error = PurchasesErrorCode.ConfigurationError;
                        break;
                    case BackendProductIDsMalformed:
                        error = PurchasesErrorCode.UnsupportedError;
                        break;
                    case BackendInvalidWebRedemptionToken:
                        error = PurchasesErrorCode.PurchaseInvalidError;
                        break;
                    case BackendPurchaseBelongsToOtherUser:
                        error = PurchasesErrorCode.ProductAlreadyPurchasedError;
                        break;
                    case BackendExpiredWebRedemptionToken:
                        error = PurchasesErrorCode.PurchaseInvalidError;
                        break;
                    default:
                        // Reached only for an enum constant that none of the cases above lists; it
                        // throws instead of returning a guess.
                        throw new ParcelException(0, 0);
                }
                return new PurchasesError(error, message);
            }
        }
        // Covers both a null code and an unknown code: code 7 with message "x" gives "Backend
        // Code: 7 - x", and a null code gives "Backend Code: N/A - x".
        String defaultMessage = "Backend Code: " + (code == null ? "N/A" : code) + " - " + message;
        return new PurchasesError(PurchasesErrorCode.UnknownBackendError, defaultMessage);
    }

    /**
     * Downloads urlString into destFile. Any non-200 status or stream failure propagates as
     * thrown, and the connection is disconnected on every path once it has been opened.
     */
    public static final void downloadFontFile(HttpClient client, String urlString, File destFile) throws IOException {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(urlString, "url");
        LogLevel verbose = LogLevel.VERBOSE;
        // The verbose line is logged only when the configured level is VERBOSE or a lower level.
        if (LogConfig.logLevel.compareTo(verbose) <= 0) {
            String tag = Xp.m(verbose, new StringBuilder("[Purchases] - "));
            String s = "Downloading paywall font from ".concat(urlString);
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(s, "msg");
            Log.v(tag, s);
        }

        ConnectionHandle response = null;
        try {
            // If open itself throws, response stays null and the outer handler skips disconnect.
            response = client.open(urlString, 5000, 5000);
            int responseCode = ((HttpURLConnection) response.connection).getResponseCode();
            HttpURLConnection connection = (HttpURLConnection) response.connection;

            // The status is read a second time to build the message, so a 404 gives "HTTP 404 when
            // downloading paywall font from" followed by the URL.
            if (responseCode != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " when downloading paywall font from " + urlString);
            }
            InputStream inputStream = connection.getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "connection.inputStream");
            // Nested handlers close the output stream first, then the input stream, each passing
            // the pending throwable, so a copy failure closes both streams before it reaches the
            // outer handler.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                try {
                    Streams.copy(inputStream, fileOutputStream);
                } catch (Throwable copyThrowable) {
                    Closeables.closeFinally(fileOutputStream, copyThrowable);
                    throw copyThrowable;
                }
                fileOutputStream.close();
            } catch (Throwable writeThrowable) {
                Closeables.closeFinally(inputStream, writeThrowable);
                throw writeThrowable;
            }
            inputStream.close();
        } catch (Throwable thr) {
            // This handler also catches the non-200 IOException and anything rethrown by the inner
            // handlers, so every failure disconnects before it propagates.
            if (response != null) {
                response.disconnect();
            }
            // sneakyThrow rethrows the original throwable unchanged, so callers see the real
            // IOException and not a wrapper.
            throw sneakyThrow(thr);
        }
        // On success, disconnect happens only after both streams are closed.
        response.disconnect();
    }

    /**
     * Adapts a Kotlin function to the dispatcher's callback type and registers it for owner;
     * throws if dispatcher is null.
     */
    public static void registerActivityResult(CallbackDispatcher dispatcher, CallbackOwner owner, Function1 callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        dispatcher.register(owner, new FunctionCallback(callback));
    }

    /**
     * No body here; a concrete subclass must supply it.
     */
    public abstract void applyDelta(Waiter waiter, Waiter next);

    /**
     * For example, ("notes", "INSERT") gives "`room_table_modification_trigger_notes_INSERT`"; the
     * backticks quote the whole name as one SQL identifier.
     */
    public static String buildTriggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * Builds a new array holding a new node constructed from each source node in the same order,
     * so the two arrays never share node objects.
     */
    public static PathDataNode[] copyPathData(PathDataNode[] source) {
        PathDataNode[] copy = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataNode(source[i]);
        }
        return copy;
    }

    /**
     * Writes a presence flag of 1 followed by the value, or a lone 0 for null; a reader must read
     * the int first to know whether a value follows.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Builds the rounded add-in-circle icon once and caches it in addCircleOutlineIconA. The path
     * has three subpaths: a plus sign, an outer circle and an inner circle.
     */
    public static final ImageVector getAddCircleOutlineIcon() {
        ImageVector icon = addCircleOutlineIconA;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AddCircleOutline", false);
        SolidColor fill = new SolidColor(Color.BLACK);
        // The plus sign: arms 2 units thick with rounded ends, spanning 7 to 17 on both axes
        // around the centre (12, 12).
        PathBuilder path = PaintFactory.startPath(12.0F, 7.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.verticalLineToRelative(3.0F);
        path.lineTo(8.0F, 11.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineToRelative(3.0F);
        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
        path.verticalLineToRelative(-3.0F);
        path.horizontalLineToRelative(3.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
        path.horizontalLineToRelative(-3.0F);
        path.lineTo(13.0F, 8.0F);
        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        path.close();
        // Outer circle of radius 10 around (12, 12), drawn from the top through the left side.
        path.moveTo(12.0F, 2.0F);
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
        path.close();
        // Inner circle of radius 8, drawn from the bottom through the left side, opposite to the
        // outer circle's direction, so only the band between the two circles is filled. The plus
        // sign lies inside the inner circle and is still filled.
        path.moveTo(12.0F, 20.0F);
        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
        path.close();
        // All three subpaths go into a single path with a black solid fill.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        // The assignment stores the icon in the cache and returns it in one step.
        return addCircleOutlineIconA = builder.build();
    }

    @Override
    public void encodeChar(char c) {
        encodeValue(c);
    }

    @Override
    public void encodeStringElement(SerialDescriptor desc, int index, String value) {
        Intrinsics.checkNotNullParameter(desc, "descriptor");
        Intrinsics.checkNotNullParameter(value, "value");
        encodeElement(desc, index);
        encodeString(value);
    }

    /**
     * An enum is encoded by its ordinal index, boxed to an Integer, and not by its name.
     */
    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        encodeValue(Integer.valueOf(index));
    }

    /**
     * Always true, so elements that hold their default value are still encoded.
     */
    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return true;
    }

    @Override
    public void encodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        encodeValue(value);
    }

    /**
     * Marks the element, then encodes it inline with that element's own descriptor.
     */
    @Override
    public Encoder encodeInlineElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    /**
     * A no-op: a non-null value needs no marker in this base encoder.
     */
    @Override
    public void encodeNotNullMark() {
    }

    /**
     * The size is ignored; a collection is encoded like any other structure.
     */
    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int size) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return beginStructure(descriptor);
    }

    /**
     * Returns this same encoder, so nested structures share one encoder and its state.
     */
    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    /**
     * The hook each element method calls before writing its value; it only checks the descriptor,
     * so subclasses override it to record positions.
     */
    public void encodeElement(SerialDescriptor desc, int index) {
        Intrinsics.checkNotNullParameter(desc, "descriptor");
    }

    /**
     * Every primitive encode ends here. Without an override, it throws a SerializationException
     * naming both the value's class and the encoder's class.
     */
    public void encodeValue(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String text = "Non-serializable " + Reflection.kotlinClass(value.getClass()) + " is not supported by " + Reflection.kotlinClass(getClass()) + " encoder";
        throw new SerializationException(text);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public void finishEncoding() {
    }

    /**
     * Null is rejected outright and not routed through encodeValue, so overriding encodeValue
     * alone does not allow nulls.
     */
    @Override
    public void encodeNull() {
        String text = "'null' is not supported by default";
        throw new SerializationException(text);
    }

    @Override
    public void encodeByteElement(GeneratedDescriptor descriptor, int index, byte value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeByte(value);
    }

    /**
     * The serializer drives the encoding and calls back into this encoder's methods.
     */
    @Override
    public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        serializer.serialize(this, value);
    }

    @Override
    public void encodeDouble(double value) {
        encodeValue(value);
    }

    @Override
    public void encodeShort(short value) {
        encodeValue(value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void encodeByte(byte value) {
        encodeValue(value);
    }

    @Override
    public void encodeBoolean(boolean value) {
        encodeValue(value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public void encodeCharElement(GeneratedDescriptor descriptor, int index, char value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public void encodeInt(int value) {
        encodeValue(value);
    }

    /**
     * After the element hook, null handling is left to CharUtils.encodeNullable.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object obj) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        CharUtils.encodeNullable(this, serializer, obj);
    }

    /**
     * The index comes before the value and the descriptor comes last, unlike the other element
     * methods.
     */
    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeInt(value);
    }

    /**
     * Inline values are written by this same encoder.
     */
    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public void encodeFloat(float value) {
        encodeValue(value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public void encodeShortElement(GeneratedDescriptor descriptor, int index, short value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public void encodeLong(long element) {
        encodeValue(element);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object obj) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        encodeSerializableValue(serializer, obj);
    }

    /**
     * Converts each child of group, in order, into a component inserted at the same index of
     * builder. Paths become PathComponents, and subgroups become GroupComponents filled by
     * recursion, so the component tree mirrors the group tree.
     */
    public static final void convertVectorGroup(GroupComponent builder, VectorGroup group) {
        int numChildren = group.children.size();
        for (int i = 0; i < numChildren; i++) {
            VectorNode element = (VectorNode) group.children.get(i);
            if (element instanceof VectorPath) {
                PathComponent pathBuilder = new PathComponent();
                VectorPath node = (VectorPath) element;
                pathBuilder.pathData = node.pathData;
                pathBuilder.pathDirty = true;
                pathBuilder.invalidate();
                AndroidPath path = pathBuilder.path;
                path.getClass();
                // A fill type of 1 selects even-odd filling; any other value selects winding.
                path.internalPath.setFillType((node.fillType == 1) ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);

                pathBuilder.invalidate();

                pathBuilder.invalidate();
                pathBuilder.fill = node.fill;
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.invalidate();

                pathBuilder.strokeDirty = true;

                pathBuilder.invalidate();
                // Stroke alpha is fixed at 1; only the path data, fill type and fill are taken
                // from the node.
                pathBuilder.strokeAlpha = 1.0f;
                pathBuilder.strokeDirty = true;

                pathBuilder.invalidate();

                pathBuilder.strokeDirty = true;

                pathBuilder.invalidate();
                // Children are inserted at increasing indices, so their order matches the source
                // group.
                builder.insertAt(i, pathBuilder);
            } else if (element instanceof VectorGroup) {
                GroupComponent subBuilder = new GroupComponent();
                VectorGroup subGroup = (VectorGroup) element;
                subGroup.getClass();
                // Subgroups get an empty name and a scale of 1 on both axes; only the clip path is
                // copied from the source group.
                subBuilder.name = "";
                subBuilder.invalidate();
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.scaleX = 1.0f;
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.scaleY = 1.0f;
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.dirty = true;

                subBuilder.invalidate();
                subBuilder.clipPathData = subGroup.clipPathData;
                subBuilder.clipDirty = true;

                subBuilder.invalidate();
                // The subgroup is filled completely before it is inserted into its parent;
                // recursion depth equals the nesting depth of the groups.
                convertVectorGroup(subBuilder, subGroup);
                builder.insertAt(i, subBuilder);
            }
        }
    }

    /**
     * Looks up the platform's emoji consistency set by reflection, so a missing class or method
     * gives an empty set and not a crash.
     */
    public static Set getEmojiConsistencySet() {
        try {
            // A static method, so invoke receives null as its target.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // Only a set made entirely of int[] code point sequences is usable.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            // Any failure during lookup or invocation, including a missing class, ends here with
            // an empty set.
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Creates the ViewModel through cls's no-argument constructor. Lookup and access failures are
     * wrapped in a RuntimeException whose message names the class.
     */
    public static ViewModel createViewModel(Class cls) {
        try {
            Object instance = cls.getDeclaredConstructor().newInstance();

            return (ViewModel) instance;
        } catch (NoSuchMethodException e) {
            StringBuilder sb = new StringBuilder();

            sb.append("Cannot create an instance of ");

            sb.append(cls);

            throw new RuntimeException(sb.toString(), e);
        } catch (InstantiationException e) {
            StringBuilder sb = new StringBuilder();

            sb.append("Cannot create an instance of ");

            sb.append(cls);

            throw new RuntimeException(sb.toString(), e);
        } catch (IllegalAccessException e) {
            StringBuilder sb = new StringBuilder();

            sb.append("Cannot create an instance of ");

            sb.append(cls);

            throw new RuntimeException(sb.toString(), e);
        } catch (InvocationTargetException e) {
            // A throw from the constructor itself rethrows the InvocationTargetException
            // unchanged, without wrapping and without unwrapping its cause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The abstract members below have no body here; a concrete subclass must supply them.
     */
    public abstract List filterByKey(List event, String key);

    public abstract boolean matchesValue(ResolvableFuture couple, Object o, Object o2);
    public abstract boolean matchesWaiters(ResolvableFuture couple, Waiter _this, Waiter other);
    public abstract boolean matchesColorRange(ResolvableFuture couple, Listener range, Listener range1);

    public abstract void recordThread(Waiter couple, Thread t);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(x)" so the compiler
        // sees that branch end.
        throw (T) thrown;
    }

    /**
     * Returns a new array of newLength, holding as many leading values as fit and zeros after
     * them: ([1, 2, 3], 5) gives [1, 2, 3, 0, 0], and ([1, 2, 3], 2) gives [1, 2]. A negative
     * length throws IllegalArgumentException.
     */
    public static float[] resizeFloatArray(float[] array, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = array.length;
        if (length >= 0) {
            // Only the shorter of the two lengths is copied, so shrinking never reads past the
            // source.
            int min = Math.min(newLength, length);
            float[] result = new float[newLength];
            System.arraycopy(array, 0, result, 0, min);
            return result;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Splits a path string into one node per command letter with its numbers. "M10,20L30-40z"
     * gives M [10, 20], L [30, -40] and z with no values. An empty string gives an empty array.
     */
    public static PathDataNode[] parsePathData(String str) {
        ArrayList nodes = new ArrayList<>();
        int start = 0;
        int end;
        // Each pass takes one chunk from start up to the next command letter; end begins at 1 so
        // the first letter never ends its own chunk.
        for (end = 1; end < str.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < str.length(); end++) {
                char command = str.charAt(end);
                // A product of two differences is at most zero only when the char lies between the
                // two bounds, so each test checks for an uppercase or lowercase letter.
                if (((command - 'Z') * (command - 'A') <= 0 || (command - 'z') * (command - 'a') <= 0) && command != 'e'
                        && command != 'E') {
                    break;
                }
            }
            // Trimming drops whitespace around the chunk; a chunk of only spaces adds no node.
            String strTrim = str.substring(start, end).trim();
            if (!strTrim.isEmpty()) {
                float[] values;
                // Close commands carry no numbers, so their values array is empty.
                if (strTrim.charAt(0) != 'z' && strTrim.charAt(0) != 'Z') {
                    try {
                        // The chunk length bounds the number count, since each number takes at
                        // least one char.
                        float[] results = new float[strTrim.length()];
                        int length = strTrim.length();
                        int count = 0;
                        // Scanning starts at 1 to skip the command letter.
                        int numberStart = 1;
                        while (numberStart < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean nextStartsHere = false;
                            int numberEnd;
                            // Scans one number. A space or comma ends it and is skipped. A minus
                            // not at the number's start and not right after an exponent, or a
                            // second dot, ends it and starts the next number at that char.
                            for (numberEnd = numberStart; numberEnd < strTrim.length(); numberEnd++) {
                                char c = strTrim.charAt(numberEnd);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            // For "L30-40", the scan stops at '-', giving "30",
                                            // then restarts on that '-' to read "-40".
                                            case ',':
                                                afterExponent = false;
                                                endOfNumber = true;
                                                break;
                                            case '-':
                                                // After "1e", a minus belongs to the exponent, so
                                                // "1e-5" stays one number.
                                                if (numberEnd != numberStart && !afterExponent) {
                                                    afterExponent = false;
                                                    endOfNumber = true;
                                                    nextStartsHere = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                // A second dot splits the number: "M.5.5" gives 0.5
                                                // and 0.5.
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                endOfNumber = true;
                                                nextStartsHere = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        // Any 'e' or 'E' marks an exponent so that the next minus
                                        // stays in this number.
                                        afterExponent = true;
                                    }
                                } else {
                                    // A space ends the number and resets the exponent flag.
                                    afterExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // An empty run, such as the gap in ", 2", adds nothing.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(strTrim.substring(numberStart, numberEnd));
                                count++;
                            }
                            // A splitting minus or dot belongs to the next number, so scanning
                            // resumes on it; a separator is skipped.
                            if (nextStartsHere) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        // Trims the buffer to the count actually parsed, so "L30-40" yields
                        // exactly [30, -40].
                        values = resizeFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        // Any unparsable number, such as a lone "-", fails the whole parse with a
                        // message built from the chunk.
                        throw new RuntimeException(PaintFactory.join("error in parsing \"", strTrim, "\""), e);
                    }
                } else {
                    // Close chunks get a fresh empty array.
                    values = new float[0];
                }
                char commandChar = strTrim.charAt(0);
                nodes.add(new PathDataNode(commandChar, values));
            }
            // The next chunk starts at the letter that ended this one.
            start = end;
        }
        // A command letter in the last position is never reached by the loop, so it is added here
        // with no values. This also covers a one-char string such as "z".
        if (end - start == 1 && start < str.length()) {
            char lastCommand = str.charAt(start);
            float[] noValues = new float[0];
            nodes.add(new PathDataNode(lastCommand, noValues));
        }
        // Nodes keep the order of their letters in the string.
        return (PathDataNode[]) nodes.toArray(new PathDataNode[0]);
    }
}
