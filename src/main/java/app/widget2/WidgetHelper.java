package app.widget2;

import activity.CallbackDispatcher;
import activity.CallbackOwner;

import animation.ColorAnimation;

import app.catalog.EditorLaunchAction;
import app.catalog.PresetClickListener;
import app.exception.ParcelException;
import app.navigation.AppPalette;
import app.navigation.AppTheme;
import app.navigation.GlassNavItem;
import app.version.LibraryVersion;
import app.version.PurchaseHandler;
import app.widget.action.Arrangements;
import app.widget.action.BoxLayout;
import app.widget.action.PaintFactory;
import app.widget.action.RowLayout;
import app.widget.action.RowMeasurePolicy;
import app.widget.ui.MainActivityIntCallback;
import app.widget.ui.WidgetInfo;
import app.widget3.AccentClickListener;
import app.widget3.AddWidgetClickListener;
import app.widget3.BackgroundChipClickListener;
import app.widget3.TileConfig;
import app.widget3.WidgetActions;
import app.widget3.WidgetCatalog;
import app.widget3.WidgetModeKt;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetStyles;
import app.widget3.WidgetTheme;

import backend.BackendError;
import backend.ResponseParseException;

import billing.OfferData;
import billing.OfferDetails;

import callbacks.FunctionCallback;

import clicks.IndexClickAction;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import collections.ListUtils;
import collections.ListUtils2;
import collections.SetBuilder;

import androidx.compose.ui.graphics.vector.PathBuilder;
import common.Streams;

import components.Component;
import components.ComponentBuilder;
import components.Dependency;

import composables.RestartLambda;

import connection.ConnectionHandle;

import contexts.ContextUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import coroutines.Scopes;

import delegates.DefaultMigrations;
import delegates.StoreDelegate;

import descriptions.ItemSemantics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import dispatchers.Dispatcher;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.enums.EnumEntriesList;

import factories.ValueFactory;

import fonts.FontResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import futures.Listener;
import futures.ResolvableFuture;
import futures.Waiter;

import geometry.RectangleShape;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import graphics.Color;
import graphics.Colors;
import graphics.SolidColor;

import handlers.CorruptionHandler;

import insets.InsetsCallback;
import insets.InsetsListener;

import internal.GeneratedDescriptor;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import lambdas.EmptySemantics;

import androidx.compose.ui.layout.MeasurePolicy;

import com.revenuecat.purchases.common.BackendErrorCode;
import logging.LogConfig;

import material.Icons;

import math.NumberUtils;

import network.HttpClient;

import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeUpdaters;

import pairs.Pair2;

import paragraph.Paragraph;
import androidx.compose.ui.text.TextStyle;

import pathdata.PathDataNode;

import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.PurchasesError;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.State;
import runtime.Updater;

import kotlinx.coroutines.internal.ContextScope;

import semantics.Role;
import semantics.Semantics;

import serialhelpers.CharUtils;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializationStrategy;

import shapes.RoundedShape;
import shapes.Shapes;

import sheets.BottomSheet;

import streams.Closeables;

import support.Helpers;

import text.ParagraphIntrinsics;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;

import androidx.compose.ui.unit.Density;
import unit.TextUnitTypes;
import unit.TextUnits;

import utils.Brushes;
import utils.ComposeUtils;

import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import androidx.compose.ui.graphics.vector.VectorPath;

import com.revenuecat.purchases.common.verification.SignatureVerificationException;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.c_2;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetUnlockActivity;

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
public abstract class WidgetHelper implements InsetsCallback, Encoder, CompositeEncoder {
    public static ImageVector addCircleOutlineIconE;
    public static ImageVector addCircleOutlineIconC;
    public static ImageVector addCircleOutlineIconD;
    /**
     * Cache for getAddCircleOutlineIcon; null until its first call.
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

    public static Paragraph createParagraph(String text, TextStyle style, long constraints, Density density, FontResolver fontResolver, int maxLines, int defaults) {
        EmptyList empty = EmptyList.INSTANCE;
        return new Paragraph(new ParagraphIntrinsics(text, style, empty, empty, fontResolver, density), maxLines, false, constraints);
    }

    /**
     * A locked widget shows the unlock sheet when the context is an Activity. Otherwise it starts
     * WidgetUnlockActivity with the provider class name. An unlocked widget goes to the mode
     * dialog.
     */
    public static void launchWidgetOrUnlock(Context context, WidgetInfo widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (!WidgetActions.isWidgetUnlocked(context, widget)) {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                WidgetPrefs.showUnlockSheet(activity, widget, new EditorLaunchAction(context, widget, 0), WidgetCatalog.KIND_FALLBACK);
                return;
            }
            context.startActivity(new Intent(context, WidgetUnlockActivity.class)
                    .putExtra("widget_provider", widget.providerClass.getName()));
            return;
        }
        showWidgetModeDialog(context, widget);
    }

    public static Component createLibraryVersionComponent(String name, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ValueFactory(11, libraryVersion);
        return builder.build();
    }

    /**
     * Registered under LibraryVersion.class like createLibraryVersionComponent, but its factory
     * requires a Context dependency.
     */
    public static Component createSharedResource(String message, InsetsListener handler) {
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new PurchaseHandler(message, 0, handler);
        return builder.build();
    }

    /**
     * The store's scope runs on the IO dispatcher under a supervisor job, so one failing child
     * coroutine does not cancel the others.
     */
    public static StoreDelegate createBillingSource(String message, CorruptionHandler retryDelay) {
        DefaultMigrations noopObserver = DefaultMigrations.INSTANCE;

        Dispatcher dispatcher = Dispatchers.IO;
        Job exceptionHandler = Scopes.supervisorJob();
        ContextScope retryScope = Scopes.scope(ContextUtils.plus(dispatcher, exceptionHandler));

        Intrinsics.checkNotNullParameter(message, "name");

        return new StoreDelegate(message, retryDelay, noopObserver, retryScope);
    }

    /**
     * Converts a text size to pixels. It returns NaN for a unit type other than the two handled,
     * so callers need Float.isNaN before using the result.
     */
    public static final float convertTextUnitToPx(long convertTextUnitToPx, float fontSize, Density density) {
        float result;
        long type = TextUnits.getType(convertTextUnitToPx);
        // Absolute sizes go through density unless the font scale is above 1.05. In that case the
        // size is taken in proportion to fontSize, so it scales the same way the base font did.
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            if (!(((double) density.getFontScale()) > 1.05d)) {
                return density.toPx(convertTextUnitToPx);
            }
            // Example: fontSize is 32 px and converts back to 20. A value of 16 then gives 16 / 20
            // * 32 = 25.6 px.
            long baseSize = density.toSp(fontSize);
            result = TextUnits.getValue(convertTextUnitToPx) / TextUnits.getValue(baseSize) * fontSize;
        } else {
            if (!TextUnitTypes.isSame(type, 8589934592L)) {
                return Float.NaN;
            }
            // The other type is a multiplier of fontSize: 1.5 with a 14 px fontSize gives 21 px.
            result = TextUnits.getValue(convertTextUnitToPx) * fontSize;
        }
        return result;
    }

    public static final void applyColorSpan(Spannable spannable, long value, int start, int end) {
        if (value != 16) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the range
            // does not take the span.
            spannable.setSpan(new ForegroundColorSpan(Colors.toArgb(value)), start, end, 33);
        }
    }

    /**
     * Absolute sizes become an AbsoluteSizeSpan in whole rounded pixels, with dip false because
     * the number is already px. Relative sizes become a RelativeSizeSpan holding the raw
     * multiplier. Any other unit type sets no span.
     */
    public static final void applySizeSpan(Spannable spannable, long value, Density density, int start, int end) {
        long type = TextUnits.getType(value);
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(NumberUtils.roundToInt(density.toPx(value)), false), start, end, 33);
        } else if (TextUnitTypes.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.getValue(value)), start, end, 33);
        }
    }

    public static final OfferData toOfferData(OfferDetails offerDetails) {
        Intrinsics.checkNotNullParameter(offerDetails, "<this>");
        return new OfferData(offerDetails.id, offerDetails.token);
    }

    public static final EnumEntriesList createEnumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }

    /**
     * Copies before wrapping, so later changes to the argument do not show through. Size 0 returns
     * the shared EmptyList and size 1 a singleton list.
     */
    public static final List immutableListOf(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            } else {
                return Collections.singletonList(ListUtils.single(list));
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * The LinkedHashMap copy keeps the argument's iteration order. One entry becomes a singleton
     * map and no entries the shared EmptyMap.
     */
    public static final Map immutableMapOf(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry entry = (Map.Entry) ListUtils.first((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * Maps a failure to a purchase error code together with the exception's localized message,
     * which may be null.
     */
    public static final PurchasesError mapExceptionToError(Exception exception) {
        // This is checked first, so every JSONException or IOException, subclasses included, is
        // reported as NetworkError whatever the later branches would say.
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
                String sb = "In some devices, there seems to be an error when trying to parse the error response. Original error message: " + message;
                return new PurchasesError(PurchasesErrorCode.UnknownError, sb);
            }
            return new PurchasesError(PurchasesErrorCode.UnknownError, exception.getLocalizedMessage());
        }
        return new PurchasesError(PurchasesErrorCode.NetworkError, exception.getLocalizedMessage());
    }

    /**
     * Maps the backend's numeric code to an ErrorCode and keeps the backend message, with null
     * turned into "". A missing code, or one that matches no BackendErrorCode, becomes
     * UnknownBackendError with a message like "Backend Code: 42 - msg" or "Backend Code: N/A -
     * msg".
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
            BackendErrorCode[] values = BackendErrorCode.values();
            int length = values.length;
            int i = 0;
            BackendErrorCode match;
            // Linear scan where the first constant with a matching code wins, so a duplicated code
            // resolves to the earlier constant.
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
                    // Reached only for a BackendErrorCode constant without a case above. A newly
                    // added constant needs a case here or this method throws.
                    default:
                        throw new ParcelException(0, 0);
                }
                return new PurchasesError(error, message);
            }
        }
        String defaultMessage = "Backend Code: " + (code == null ? "N/A" : code) + " - " + message;
        return new PurchasesError(PurchasesErrorCode.UnknownBackendError, defaultMessage);
    }

    /**
     * Downloads the URL into destFile, creating or overwriting it. Any status other than 200,
     * including other 2xx codes, becomes an IOException. The connection is disconnected on success
     * and on every failure.
     */
    public static final void downloadFontFile(HttpClient client, String urlString, File destFile) throws IOException {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(urlString, "url");
        LogLevel verbose = LogLevel.VERBOSE;
        // Logs only when the configured level is VERBOSE or lower.
        if (LogConfig.logLevel.compareTo(verbose) <= 0) {
            String tag = Xp.m(verbose, new StringBuilder("[Purchases] - "));
            String s = "Downloading paywall font from ".concat(urlString);
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(s, "msg");
            Log.v(tag, s);
        }

        ConnectionHandle response = null;
        try {
            response = client.open(urlString, 5000, 5000);
            int responseCode = ((HttpURLConnection) response.connection).getResponseCode();
            HttpURLConnection connection = (HttpURLConnection) response.connection;

            if (responseCode != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " when downloading paywall font from " + urlString);
            }
            InputStream inputStream = connection.getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "connection.inputStream");
            // Each stream is closed on both paths. On failure, closeFinally receives the original
            // throwable so a close error does not replace it.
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
            if (response != null) {
                response.disconnect();
            }
            // Rethrows the original throwable unchanged, whatever its type, after disconnecting.
            throw sneakyThrow(thr);
        }
        response.disconnect();
    }

    public static void registerActivityResult(CallbackDispatcher dispatcher, CallbackOwner owner, Function1 callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        dispatcher.register(owner, new FunctionCallback(callback));
    }

    /**
     * Draws a scrollable row of circular icon buttons; the item at {@code selectedIndex}
     * gets a highlighted disc and its selected icon.
     */
    public static final void renderSelectableList(List contentDescription, int selectedIndex, MainActivityIntCallback mainActivityIntCallback, Composer composer, int changed) {
        // The group keys identify this call site to the runtime, and changing one discards
        // existing state as a different group. Every start must be matched by an end, in the same
        // order, on every path.
        composer.startRestartGroup(-528095078);
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.end(false);
        // All colors follow the palette's isDark flag: base disc, selected disc, glass gradient
        // and icon switch together.
        long discColor = Colors.fromArgb(palette.isDark ? 4280690218L : 4294111989L);
        boolean dark = palette.isDark;
        long selectedDiscColor = Colors.fromArgb(dark ? 4282137665L : 4294967295L);
        long glassTop = Color.withAlpha(dark ? 0.15F : 0.85F, Color.WHITE);
        long glassBot = Color.withAlpha(dark ? 0.05F : 0.35F, Color.WHITE);
        long iconColor = dark ? Color.WHITE : Colors.fromArgb(4279308564L);

        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Modifier rowModifier = c_2.n(modifier, 60);
        RoundedShape shape = Shapes.fullyRounded();
        long black = Color.BLACK;
        Modifier clipped = ComposeUtils.clip(SetBuilder.shadow(rowModifier, 18, shape, Color.withAlpha(0.5F, black), Color.withAlpha(0.5F, black), 4), Shapes.fullyRounded());
        RectangleShape rectangle = Colors.RECTANGLE;
        Modifier background = androidx.compose.foundation.a_2.b(clipped, discColor, rectangle);
        Brush brushColors = Brushes.gradient(ListUtils2.listOf(new Color[]{new Color(glassTop), new Color(glassBot)}));
        RoundedShape borderShape = Shapes.fullyRounded();
        Modifier rowContent = androidx.compose.foundation.layout.a_2.i(ComposeUtils.scroll(Semantics.semantics(background.then(new BorderModifierNodeElement(1, brushColors, borderShape)),
                false, EmptySemantics.INSTANCE), ComposeUtils.rememberScrollState(composer)), 6);
        VerticalAlignment alignment = Alignments.centerVertically;
        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(4), alignment, composer, 54);
        int keyHash = composer.compoundKeyHash;
        CompositionLocalMap localMap = composer.currentLocalMap();
        Modifier materialized = ComposedModifiers.materialize(composer, rowContent);
        NodeFactory factory = NodeUpdaters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, rowPolicy, NodeUpdaters.setMeasurePolicy);
        Updater.set(composer, localMap, NodeUpdaters.setLocalMap);
        KeyHashSetter keyHashSetter = NodeUpdaters.setCompositeKeyHash;
        // The key hash is written only on insert or when the stored value differs, so an unchanged
        // node is not updated again.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        Updater.set(composer, materialized, NodeUpdaters.setModifier);
        composer.startReplaceGroup(2001061586);
        Iterator iterator = contentDescription.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // A negative index means the list held more than Integer.MAX_VALUE items, which is
            // rejected.
            if (index < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            GlassNavItem item = (GlassNavItem) next;
            // At most one item is selected. A selectedIndex outside 0..size-1 leaves every disc
            // transparent.
            boolean selected = index == selectedIndex;
            // The disc animates between the selected color and transparent instead of switching at
            // once.
            State discState = ColorAnimation.animateColor(selected ? selectedDiscColor : Color.TRANSPARENT, null, "disc", composer, 384, 10);
            Modifier disc = androidx.compose.foundation.a_2.b(ComposeUtils.clip(c_2.j(modifier, 48), Shapes.circle), ((Color) discState.getValue()).value, rectangle);
            Role role = new Role(4);
            composer.startReplaceGroup(488199733);
            // The click action is remembered per item and rebuilt only when the callback or this
            // item's index changes, so recomposition reuses the same instance.
            boolean invalid = composer.changed(mainActivityIntCallback) | composer.changed(index);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == EmptyMarker.EMPTY) {
                onClick = new IndexClickAction(mainActivityIntCallback, index, 2);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            composer.end(false);
            Modifier itemModifier = Semantics.semantics(androidx.compose.foundation.selection.b_2.b(disc, selected, role, clickAction), false, new ItemSemantics(item, 0));
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            int itemKeyHash = composer.compoundKeyHash;
            CompositionLocalMap itemLocalMap = composer.currentLocalMap();
            Modifier itemMaterialized = ComposedModifiers.materialize(composer, itemModifier);
            NodeFactory itemFactory = NodeUpdaters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(itemFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, NodeUpdaters.setMeasurePolicy);
            Updater.set(composer, itemLocalMap, NodeUpdaters.setLocalMap);
            KeyHashSetter itemKeyHashSetter = NodeUpdaters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                Helpers.updateCompositeKeyHash(itemKeyHash, composer, itemKeyHash, itemKeyHashSetter);
            }
            Updater.set(composer, itemMaterialized, NodeUpdaters.setModifier);
            Icons.icon(selected ? item.activeIcon : item.icon, null, c_2.j(modifier, 24), iconColor, composer, 432, 0);
            // Closes the item node opened by startReusableNode in this iteration.
            composer.end(true);
            index = nextIndex;
        }
        composer.end(false);
        // Closes the row node opened before the loop.
        composer.end(true);
        // endRestartGroup returns null when nothing read here can invalidate the call. Otherwise
        // the lambda re-runs this function with the same arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(contentDescription, selectedIndex, mainActivityIntCallback, changed, 10);
        }
    }

    public abstract void applyDelta(Waiter waiter, Waiter next);

    /**
     * Backticks quote the identifier. ("users", "INSERT") gives
     * `room_table_modification_trigger_users_INSERT`, backticks included.
     */
    public static String buildTriggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * Returns a new array holding one new node per entry, each built from the source node. The
     * result does not share the source array.
     */
    public static PathDataNode[] copyPathData(PathDataNode[] source) {
        PathDataNode[] copy = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataNode(source[i]);
        }
        return copy;
    }

    /**
     * Writes a 1 flag followed by the object, or only a 0 flag for null. The reader must read the
     * int first and read the object only when it is 1.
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
     * Truncates or zero-pads to newLength: [1, 2, 3] to 2 gives [1, 2], and to 5 gives [1, 2, 3,
     * 0, 0]. A negative length throws IllegalArgumentException.
     */
    public static float[] resizeFloatArray(float[] array, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = array.length;
        if (length >= 0) {
            int min = Math.min(newLength, length);
            float[] result = new float[newLength];
            System.arraycopy(array, 0, result, 0, min);
            return result;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Errors from parsePathData are thrown before the try and keep their own message. Only errors
     * from building the Path are wrapped with the source string.
     */
    public static Path parsePath(String str) {
        Path path = new Path();
        PathDataNode[] nodes = WidgetHelper.parsePathData(str);
        try {
            PathDataNode.toPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    /**
     * Built on the first call and cached in addCircleOutlineIconA, so later calls return the same
     * instance. The first subpath is the plus sign and the second is the outer circle of radius 10
     * around (12, 12).
     */
    public static final ImageVector getAddCircleOutlineIcon() {
        ImageVector icon = addCircleOutlineIconA;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AddCircleOutline", false);
        SolidColor fill = new SolidColor(Color.BLACK);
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
        path.moveTo(12.0F, 2.0F);
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
        path.close();
        // This inner circle of radius 8 runs the opposite way to the outer one, leaving a ring 2
        // units wide around the plus.
        path.moveTo(12.0F, 20.0F);
        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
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
        // Every *Element method calls encodeElement before writing the value, so an override can
        // record the position first. New element methods should keep that order.
        encodeElement(desc, index);
        encodeString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        // An enum is written as its element index boxed to Integer, so it reaches encodeValue like
        // any int.
        encodeValue(Integer.valueOf(index));
    }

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

    @Override
    public Encoder encodeInlineElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public void encodeNotNullMark() {
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int size) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return beginStructure(descriptor);
    }

    /**
     * Returns this same encoder, so nested structures and collections are written through one
     * instance and endStructure has nothing to close.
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
     * A hook that receives the descriptor and index before each element's value. It does nothing
     * here.
     */
    public void encodeElement(SerialDescriptor desc, int index) {
        Intrinsics.checkNotNullParameter(desc, "descriptor");
    }

    /**
     * Every primitive encode method in this class ends here, and it always throws, naming the
     * value's class and this encoder's class. A subclass must override this or the type-specific
     * method for each type it supports.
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
     * Null is rejected by default. encodeNotNullMark does nothing, so a null nullable element
     * fails unless a subclass overrides this.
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

    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object obj) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        CharUtils.encodeNullable(this, serializer, obj);
    }

    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeInt(value);
    }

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
     * Converts a VectorGroup tree into render components. Each converted child is inserted at its
     * own index in builder, and nested groups are handled recursively. Children that are neither
     * paths nor groups are skipped.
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
                // Fill type 1 selects EVEN_ODD; every other value uses WINDING.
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
                pathBuilder.strokeAlpha = 1.0f;
                pathBuilder.strokeDirty = true;

                pathBuilder.invalidate();

                pathBuilder.strokeDirty = true;

                pathBuilder.invalidate();
                builder.insertAt(i, pathBuilder);
            } else if (element instanceof VectorGroup) {
                // Nested groups get an empty name and scale 1 on both axes. Only the clip path is
                // copied from the source group.
                GroupComponent subBuilder = new GroupComponent();
                VectorGroup subGroup = (VectorGroup) element;
                subGroup.getClass();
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
                convertVectorGroup(subBuilder, subGroup);
                builder.insertAt(i, subBuilder);
            }
        }
    }

    /**
     * Splits path data into one node per command letter. Each segment runs from a letter up to the
     * next one. Its first character becomes the node's command and the rest is parsed as floats.
     * Example: "M10-5L3,4z" gives M[10, -5], L[3, 4], z[]. An empty string gives an empty array.
     * The first character of the string is always taken as the first segment's command.
     */
    public static PathDataNode[] parsePathData(String str) {
        ArrayList nodes = new ArrayList<>();
        int start = 0;
        int end;
        // Searching starts one past the segment start so the letter that opens the segment is not
        // matched again. The loop increment does the same after each segment.
        for (end = 1; end < str.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < str.length(); end++) {
                char command = str.charAt(end);
                // A character counts as a command letter when it lies in 'A'..'Z' or 'a'..'z'. The
                // product (c - 'Z') * (c - 'A') is zero or negative only inside that range, and
                // the same holds for the lower-case pair.
                if (((command - 'Z') * (command - 'A') <= 0 || (command - 'z') * (command - 'a') <= 0) && command != 'e'
                        && command != 'E') {
                    break;
                }
            }
            String strTrim = str.substring(start, end).trim();
            if (!strTrim.isEmpty()) {
                float[] values;
                if (strTrim.charAt(0) != 'z' && strTrim.charAt(0) != 'Z') {
                    try {
                        // The segment length is an upper bound on how many numbers it can hold.
                        // The array is trimmed to count afterwards.
                        float[] results = new float[strTrim.length()];
                        int length = strTrim.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers start at 1.
                        int numberStart = 1;
                        while (numberStart < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean nextStartsHere = false;
                            int numberEnd;
                            for (numberEnd = numberStart; numberEnd < strTrim.length(); numberEnd++) {
                                char c = strTrim.charAt(numberEnd);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                afterExponent = false;
                                                endOfNumber = true;
                                                break;
                                            // A '-' ends the current number and starts the next
                                            // one. It does not do this when it is the number's
                                            // first character or follows an exponent marker: "3-4"
                                            // is two numbers, while "-4" and "2e-3" are one each.
                                            case '-':
                                                if (numberEnd != numberStart && !afterExponent) {
                                                    afterExponent = false;
                                                    endOfNumber = true;
                                                    nextStartsHere = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            // A second '.' in one number starts a new number at
                                            // that dot, so "0.5.25" yields 0.5 and .25.
                                            case '.':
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
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Consecutive separators such as ", " give an empty range here and add
                            // nothing.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(strTrim.substring(numberStart, numberEnd));
                                count++;
                            }
                            // When the terminator is '-' or '.', it belongs to the next number, so
                            // parsing resumes on it instead of skipping it.
                            if (nextStartsHere) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        values = WidgetHelper.resizeFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(PaintFactory.join("error in parsing \"", strTrim, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char commandChar = strTrim.charAt(0);
                nodes.add(new PathDataNode(commandChar, values));
            }
            start = end;
        }
        // When the last character of the string is a command letter, the inner loop stops on it
        // but the outer loop exits before processing it. It is added here with no values, e.g. the
        // final Z in "M0 0Z". A one-letter string such as "Z" also lands here.
        if (end - start == 1 && start < str.length()) {
            char lastCommand = str.charAt(start);
            float[] noValues = new float[0];
            nodes.add(new PathDataNode(lastCommand, noValues));
        }
        return (PathDataNode[]) nodes.toArray(new PathDataNode[0]);
    }

    /**
     * Fixed widgets always store "fixed" and go straight to the pin flow. Other widgets show the
     * mode sheet only when default_mode is "ask" or absent. Any other stored mode skips the sheet.
     */
    public static void showWidgetModeDialog(Context context, WidgetInfo widget) {
        if (WidgetModeKt.isFixedWidget(widget.providerClass.getSimpleName())) {
            WidgetModeKt.saveDisplayMode(context, widget.providerClass.getSimpleName(), "fixed");
            WidgetHelper.showWidgetPinDialog(context, widget);
        } else {
            String mode = context.getSharedPreferences("widget_mode_prefs", 0).getString("default_mode", "ask");
            if ((mode == null ? "ask" : mode).equals("ask")) {
                Pair2 sheet = WidgetActions.createBottomSheet(context, R.layout.sheet_widget_mode, false);

                        View sheetView = (View) sheet.second;
                        // The two listeners differ only in their last argument: 0 on the
                        // responsive button and 1 on the fixed one.
                        sheetView.findViewById(R.id.mode_responsive).setOnClickListener(new PresetClickListener(context, widget, (BottomSheet) sheet.first, 0));
                        sheetView.findViewById(R.id.mode_fixed).setOnClickListener(new PresetClickListener(context, widget, (BottomSheet) sheet.first, 1));

                ((BottomSheet) sheet.first).show();
            } else {
                WidgetHelper.showWidgetPinDialog(context, widget);
            }
        }
    }

    /**
     * Pinning needs API 26 and a launcher that supports it; without both, a long Toast is shown.
     * With personalize_on_add on, which is the default, a sheet collects background, accent and
     * tile choices before pinning. With it off, the pin is requested directly.
     */
    public static void showWidgetPinDialog(Context context, WidgetInfo widget) {
        if (Build.VERSION.SDK_INT >= 26 && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            if (context.getSharedPreferences("theme_prefs", 0).getBoolean("personalize_on_add", true)) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                Pair2 sheet = WidgetActions.createBottomSheet(context, R.layout.sheet_widget_personalize, false);
                BottomSheet dialog = (BottomSheet) sheet.first;
                View sheetView = (View) sheet.second;
                ((TextView) sheetView.findViewById(R.id.personalize_title)).setText(widget.getTitle(context));
                FrameLayout preview = (FrameLayout) sheetView.findViewById(R.id.personalize_preview);
                ViewGroup backgroundChips = (LinearLayout) sheetView.findViewById(R.id.personalize_bg_chips);
                View addButton = (TextView) sheetView.findViewById(R.id.personalize_add);
                context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
                float density = context.getResources().getDisplayMetrics().density;
                // -1 means no background chosen yet. These refs and tileSelections are handed to
                // every listener below, so all of them share the current choices.
                IntRef selectedBackground = new IntRef();
                selectedBackground.element = -1;
                ObjectRef backgroundUri = new ObjectRef();
                backgroundUri.element = "";
                IntRef selectedAccent = new IntRef();
                LinkedHashMap tileSelections = new LinkedHashMap<>();
                ArrayList backgroundViews = new ArrayList<>();
                int defaultBackground = WidgetTheme.getDefaultBackground(context);
                for (Pair2 option : (List<Pair2>) WidgetStyles.BACKGROUND_OPTIONS) {
                    int backgroundId = ((Number) option.first).intValue();
                    int labelRes = ((Number) option.second).intValue();
                    boolean locked = WidgetStyles.LOCKED_BACKGROUNDS.contains(backgroundId) && 1 == 0;
                    TextView chip = new TextView(context);
                    String label;
                    if (locked) {
                        label = Helpers.concat("\ud83d\udd12 ", context.getString(labelRes));
                    } else {
                        label = context.getString(labelRes);
                    }
                    chip.setText(label);
                    chip.setTextSize(13.0F);
                    chip.setBackgroundResource(R.drawable.deco_chip);
                    // Sizes are dp scaled by display density and truncated to int: at density
                    // 2.75, 16 and 9 give 44 and 24 px.
                    int horizontalPadding = (int) (16 * density);
                    int verticalPadding = (int) (9 * density);
                    chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // -2 is WRAP_CONTENT in both directions.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMarginEnd((int) (8 * density));
                    chip.setLayoutParams(params);
                    chip.setOnClickListener(new BackgroundChipClickListener(locked, context, selectedBackground, backgroundId, backgroundViews,
                            defaultBackground, widget, tileSelections, preview, selectedAccent));
                    backgroundViews.add(new Pair2(backgroundId, chip));
                    backgroundChips.addView(chip);
                }
                WidgetStyles.updateBackgroundChips(backgroundViews, selectedBackground, defaultBackground, context);
                ViewGroup accentRow = (LinearLayout) sheetView.findViewById(R.id.personalize_accent);
                // The accent list starts with 0, ahead of the theme and extra colors, so there is
                // always at least one swatch.
                List baseAccents = ComposeUtils.listOfOne(0);
                ArrayList accents = ListUtils.plus(ListUtils.plus(baseAccents, WidgetTheme.getAccentColors(context)), WidgetTheme.getExtraAccentColors(context));
                int swatchSize = (int) (34 * density);
                ArrayList accentViews = new ArrayList<>();
                for (Number number : (ArrayList<Number>) accents) {
                    int color = number.intValue();
                    View swatch = new ImageView(context);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                    params.setMarginEnd((int) (10 * density));
                    swatch.setLayoutParams(params);
                    swatch.setOnClickListener(new AccentClickListener(selectedAccent, color, accentViews, density, context, widget, tileSelections,
                            preview, selectedBackground));
                    accentViews.add(new Pair2(color, swatch));
                    accentRow.addView(swatch);
                }
                WidgetStyles.updateAccentSwatches(accentViews, selectedAccent, density, context);
                List tiles = TileConfig.getTiles(widget.providerClass.getName());
                if (!tiles.isEmpty()) {
                    // 0 is View.VISIBLE. The tile section is shown only for widgets that have
                    // tiles.
                    sheetView.findViewById(R.id.personalize_tiles_section).setVisibility(0);
                    WidgetStyles.buildTileRows((LinearLayout) sheetView.findViewById(R.id.personalize_tile_rows), tiles, tileSelections, context, density, widget,
                            preview, selectedBackground, selectedAccent);
                }
                // Draws the preview once with the initial selections before the sheet opens.
                WidgetStyles.renderPreview(context, widget, tileSelections, preview, selectedBackground, selectedAccent);
                addButton.setOnClickListener(new AddWidgetClickListener(context, widget, selectedBackground, backgroundUri, selectedAccent, tileSelections, dialog));
                dialog.show();
                return;
            }
            WidgetActions.requestPinWidget(context, widget.providerClass.getName(), -1, "", 0, null, 240);
            return;
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, R.string.widget_pin_not_supported, 1).show();
    }

    /**
     * The API is reached by reflection so this also runs on platform versions that lack it. Any
     * failure, a null result, or a set holding a non-int[] element yields an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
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
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Needs a no-argument constructor accessible from here. A missing, abstract or inaccessible
     * constructor fails with a RuntimeException naming the class. An exception thrown by the
     * constructor itself is rethrown still wrapped in InvocationTargetException.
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
            throw sneakyThrow(e);
        }
    }

    public abstract List filterByKey(List event, String key);

    public abstract boolean matchesValue(ResolvableFuture couple, Object o, Object o2);
    public abstract boolean matchesWaiters(ResolvableFuture couple, Waiter _this, Waiter other);
    public abstract boolean matchesColorRange(ResolvableFuture couple, Listener range, Listener range1);

    public abstract void recordThread(Waiter couple, Thread t);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
