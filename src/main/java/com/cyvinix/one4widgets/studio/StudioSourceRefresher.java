/*
 * Keeps a per-source cache in the "studio_source_cache" preferences under keys made of the source
 * id, a colon and a suffix or field key. scheduleRefresh finds the enabled sources that documents
 * bind to and enqueues one WorkManager job, delayed until every changed source is past its
 * one-minute retry gap. refreshSource throttles by attempt time, fetches or reads the value, and
 * stores field values, status and the configuration fingerprint. loadSourceSnapshot reads these
 * entries back into binding maps and falls back when data is stale or was made under another
 * fingerprint. getStatusMessage turns the stored status into localized text.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cyvinix.one4widgets.R;

import app.widget3.WidgetUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the render-safe Studio source lifecycle: validate, fetch bounded bytes, store private cache, and enqueue only when engine WorkManager constraint holds.
 */
public final class StudioSourceRefresher {
    /**
     * Serves as the lock in refreshSource, so at most one refresh runs at a time in this process
     * and the attempt-gap check and write cannot interleave.
     */
    public static final StudioSourceRefresher INSTANCE = new StudioSourceRefresher();

    /**
     * Redirects are off, so a request only reaches the URL that passed isSafeUrl. The call timeout
     * caps the whole exchange, including reading the body.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
        .connectTimeout(8L, TimeUnit.SECONDS)
        .readTimeout(8L, TimeUnit.SECONDS)
        .callTimeout(15L, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .build();

    /**
     * Only a connected network is required; the charging, idle, battery and storage flags are all
     * off and no content triggers are set.
     */
    public static final Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>()));

    /** Collects the enabled sources that the matching documents bind to, without duplicate ids. */
    public static ArrayList collectEnabledSources(Context context, String str) {
        ArrayList documents = StudioWidgetManager.loadStudioDocuments(context);
        ArrayList matchingDocuments = new ArrayList<>();
        for (Object item : documents) {
            WidgetDocument widgetDocument = (WidgetDocument) item;
            // A null id keeps every document; otherwise only the document with that id is kept.
            if (str != null && !Objects.equals(widgetDocument.getId(), str)) {
                continue;
            }
            matchingDocuments.add(item);
        }
        ArrayList usedSources = new ArrayList<>();
        for (WidgetDocument widgetDocument : (ArrayList<WidgetDocument>) matchingDocuments) {
            Iterable bindings = (Iterable) HomeWidgetStore.collectUsedBindings(widgetDocument);
            ArrayList sourceBindings = new ArrayList<>();
            for (Object binding : bindings) {
                if (((String) binding).startsWith("sources.")) {
                    sourceBindings.add(binding);
                }
            }
            ArrayList sourceKeys = new ArrayList<>(sourceBindings.size());
            for (String str2 : (ArrayList<String>) sourceBindings) {
                String path = StringsKt.removePrefix(str2, "sources.");
                // The source key is the text before the next dot: "sources.weather.temp" gives
                // "weather", and "sources.weather" also gives "weather" because the whole
                // remainder is used when no dot follows.
                sourceKeys.add(StringsKt.substringBefore(path, '.', path));
            }
            Set keySet = CollectionsKt.toSet(sourceKeys);
            Iterable sources = widgetDocument.getSources();
            ArrayList enabledSources = new ArrayList<>();
            for (Object item : sources) {
                StudioSource studioSource = (StudioSource) item;
                // Disabled sources and sources that no binding references are skipped, even if the
                // document declares them.
                if (studioSource.getEnabled() && keySet.contains(studioSource.getKey())) {
                    enabledSources.add(item);
                }
            }
            usedSources.addAll(enabledSources);
        }
        // Several documents can use the same source, so duplicates are dropped by id while the
        // first occurrence keeps its order.
        HashSet seenIds = new HashSet<>();
        ArrayList arrayList = new ArrayList<>();
        for (Object item : usedSources) {
            if (seenIds.add(((StudioSource) item).getId())) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /** Compute config fingerprint. */
    public static String computeConfigFingerprint(StudioSource studioSource) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            // The hashed text is the list's toString, so the fingerprint changes only when the
            // string form of one of these six values changes. Interval and stale minutes are not
            // included, so editing them keeps the cache valid.
            byte[] bytes = Arrays.<Object>asList(studioSource.getKind(), studioSource.getUrl(), studioSource.getRequiresAuth(), studioSource.getFields(),
                    studioSource.getBaseCurrency(), studioSource.getQuoteCurrency()).toString().getBytes(StandardCharsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256 digest
            // yields a 64-character string.
            for (byte value : digest) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (Throwable thrown) {
            // Rethrows the checked exception from getInstance without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /** Removes every cached value of the source except its last attempt time. */
    public static void clearCachedSource(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Iterable<String> keys = sharedPreferences.getAll().keySet();
        ArrayList<String> toRemove = new ArrayList<>();
        for (String key : keys) {
            // The colon after the id keeps the key of one source from matching another whose id
            // only starts with it. ":attempt_configuration" is still removed, so scheduleRefresh
            // then treats the source as changed.
            if (key.startsWith(str.concat(":")) && !key.equals(str.concat(":attempt"))) {
                toRemove.add(key);
            }
        }
        for (String key : toRemove) {
            edit.remove(key);
        }
        edit.apply();
    }

    /** Fetches the source and stores its field values; returns a Kotlin Result value (Unit or a failure). */
    public static Object refreshSource(Context context, StudioSource studioSource, boolean manual) {
        OkHttpClient transport = httpClient;
        Object obj;
        // Every step below runs under the lock, including the network call, so a slow fetch delays
        // other refreshes.
        synchronized (INSTANCE) {
            Throwable failure = null;
            // Every exception, including the disabled check, is turned into a Kotlin failure value
            // instead of propagating to the caller.
            try {
                if (!studioSource.getEnabled()) {
                    throw new IllegalArgumentException("Enable this source first");
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
                long jCurrentTimeMillis = System.currentTimeMillis();
                boolean sameConfiguration = Objects.equals(sharedPreferences.getString(studioSource.getId() + ":attempt_configuration", null),
                        computeConfigFingerprint(studioSource));
                // Manual refreshes and changed configurations may retry after one minute
                long minimumGap = !manual && sameConfiguration ? 60000L * studioSource.getIntervalMinutes() : 60000L;
                // Example: an automatic refresh with an unchanged configuration and a 30-minute
                // interval needs a gap of 1,800,000 ms. If the last attempt was 10 minutes ago,
                // nothing is done and Unit is still returned. A missing ":attempt" reads as 0, so
                // the first call always proceeds.
                if (jCurrentTimeMillis - sharedPreferences.getLong(studioSource.getId() + ":attempt", 0L) >= minimumGap) {
                    // The attempt time and fingerprint are saved before any network work, so a
                    // failed fetch still counts toward the gap.
                    sharedPreferences.edit().putLong(studioSource.getId() + ":attempt", jCurrentTimeMillis)
                            .putString(studioSource.getId() + ":attempt_configuration", computeConfigFingerprint(studioSource)).apply();
                    // Currency sources make no request here; they read the rate for the quote
                    // currency from the rates WidgetUtils holds for the base currency.
                    if (studioSource.getKind() == SourceKind.CURRENCY) {
                        Double rate = (Double) WidgetUtils.loadCurrencyRates(context, studioSource.getBaseCurrency())
                                .get(studioSource.getQuoteCurrency());
                        if (rate == null) {
                            throw new IllegalStateException("No cached exchange rate yet");
                        }
                        double dDoubleValue = rate;
                        SharedPreferences.Editor editor = sharedPreferences.edit()
                                .putLong(studioSource.getId() + ":at", jCurrentTimeMillis)
                                .putString(studioSource.getId() + ":status", "Updated")
                                .putString(studioSource.getId() + ":configuration", computeConfigFingerprint(studioSource))
                                .putString(studioSource.getId() + ":status_configuration", computeConfigFingerprint(studioSource));
                        // Every field receives the same rate text, for example 1.08 is stored as
                        // "1.08".
                        for (StudioSourceField studioSourceField2 : studioSource.getFields()) {
                            editor.putString(studioSource.getId() + ":" + studioSourceField2.getKey(), String.valueOf(dDoubleValue));
                        }
                        editor.apply();
                    } else {
                        if (!DesignValidator.isSafeUrl(studioSource.getUrl())) {
                            throw new IllegalArgumentException("Use an HTTPS URL without credentials");
                        }
                        Request.Builder builder = new Request.Builder();
                        builder.url(studioSource.getUrl());
                        builder.header("Accept", "application/json, application/rss+xml, application/atom+xml, text/plain, text/html");
                        if (studioSource.getRequiresAuth()) {
                            // The token is looked up by source id. A missing token fails with a
                            // message the failure branch keeps word for word.
                            String token = HomeWidgetStore.primary.loadCredential(context, studioSource.getId());
                            if (token == null) {
                                throw new IllegalStateException("Add the local access token");
                            }
                            builder.header("Authorization", "Bearer ".concat(token));
                        }
                        try (Response httpResponse = transport.newCall(builder.build()).execute()) {
                            if (!httpResponse.isSuccessful()) {
                                // The message prefix "Server returned HTTP" is what both the
                                // failure branch and getStatusMessage match on, so it must stay
                                // unchanged.
                                throw new IllegalArgumentException(("Server returned HTTP " + httpResponse.code()).toString());
                            }
                            ResponseBody responseBody = httpResponse.body();
                            if (responseBody == null) {
                                throw new IllegalStateException("Empty response");
                            }
                            byte[] bytes;
                            try (InputStream stream = responseBody.source().inputStream()) {
                                // At most 262144 bytes are read through StudioAssets.readBounded,
                                // so an oversized body cannot be read in full.
                                bytes = StudioAssets.readBounded(stream, 262144);
                            }
                            // The body is decoded as UTF-8 whatever charset the server declares.
                            String str = new String(bytes, StandardCharsets.UTF_8);
                            Map mapBuildFieldValues;
                            // Each non-currency kind has its own extractor that returns values
                            // keyed by field key. CURRENCY never reaches this point because it was
                            // handled above.
                            switch (studioSource.getKind()) {
                                case JSON:
                                    mapBuildFieldValues = StudioPanels.extractFieldValues(studioSource.getFields(), str);
                                    break;
                                case RSS:
                                    mapBuildFieldValues = StudioPanels.parseFeedFields(studioSource.getFields(), str);
                                    break;
                                case WEB:
                                    mapBuildFieldValues = StudioPanels.buildFieldValues(studioSource.getFields(), str);
                                    break;
                                case CURRENCY:
                                    mapBuildFieldValues = Collections.emptyMap();
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // ":configuration" is what loadSourceSnapshot compares against, and
                            // ":status_configuration" is what getStatusMessage compares against.
                            // Both take the current fingerprint on success.
                            SharedPreferences.Editor editor = sharedPreferences.edit()
                                    .putLong(studioSource.getId() + ":at", jCurrentTimeMillis)
                                    .putString(studioSource.getId() + ":status", "Updated")
                                    .putString(studioSource.getId() + ":configuration", computeConfigFingerprint(studioSource))
                                    .putString(studioSource.getId() + ":status_configuration", computeConfigFingerprint(studioSource));
                            for (StudioSourceField studioSourceField : studioSource.getFields()) {
                                String value = (String) mapBuildFieldValues.get(studioSourceField.getKey());
                                // A field the extractor did not produce gets its fallback text.
                                if (value == null) {
                                    value = studioSourceField.getFallback();
                                }
                                // Rejects values that do not fit the field type
                                StudioEditorHelpers.parseGlobalValue(studioSourceField.getType(), value);
                                // If the type check above throws, this editor is never applied, so
                                // no value from this fetch is stored, while the attempt record
                                // already is.
                                editor.putString(studioSource.getId() + ":" + studioSourceField.getKey(), value);
                            }
                            if (studioSource.getKind() == SourceKind.RSS) {
                                // Feed entries are stored as serialized items under ":items",
                                // which loadSourceSnapshot reads back as the list for this source.
                                editor.putString(studioSource.getId() + ":items", FormulaUtils.serializeItems(FormulaUtils.parseFeedItems(str)));
                            }
                            editor.apply();
                        }
                    }
                }
                // Unit is also the result when the attempt gap has not passed and nothing was
                // fetched.
                obj = Unit.INSTANCE;
            } catch (Throwable th) {
                failure = th;
                obj = ResultKt.createFailure(th);
            }
            // On failure only the status and its fingerprint are written. ":at", ":configuration"
            // and field values stay, so older data keeps being used until it becomes stale.
            if (failure != null) {
                SharedPreferences.Editor editor = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE).edit()
                        .putString(studioSource.getId() + ":status_configuration", computeConfigFingerprint(studioSource));
                String statusKey = studioSource.getId() + ":status";
                String status;
                if (Objects.equals(failure.getMessage(), "Add the local access token")) {
                    status = "Add the local access token";
                } else {
                    String message = failure.getMessage();
                    // Example: "Server returned HTTP 404" is stored as is, while "Empty response"
                    // or a timeout is replaced by the generic text.
                    status = (message == null ? "" : message).startsWith("Server returned HTTP") ? failure.getMessage()
                            : "Could not update. Cached data is kept until its offline limit.";
                }
                editor.putString(statusKey, status).apply();
            }
        }
        // Holds either Unit.INSTANCE or the failure object from ResultKt.createFailure.
        return obj;
    }

    /** Enqueues a unique refresh job for the sources used by the given project, or by all projects. */
    public static void scheduleRefresh(Context context, String str, boolean z) {
        // A null project id collects sources from all documents. With none, nothing is enqueued.
        ArrayList sources = collectEnabledSources(context, str);
        if (sources.isEmpty()) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
        long jCurrentTimeMillis = System.currentTimeMillis();
        ArrayList changedSources = new ArrayList<>();
        for (Object next : sources) {
            StudioSource studioSource = (StudioSource) next;
            // A source counts as changed when its last attempt used another fingerprint, or has no
            // attempt fingerprint yet.
            if (!Objects.equals(sharedPreferences.getString(studioSource.getId() + ":attempt_configuration", null), computeConfigFingerprint(studioSource))) {
                changedSources.add(next);
            }
        }
        // Waits until the one-minute retry gap of every changed source has passed
        Long lValueOf = null;
        Iterator it2 = changedSources.iterator();
        if (it2.hasNext()) {
            // Example: a last attempt 20 s ago gives a wait of 40,000 ms. An attempt two minutes
            // ago gives a negative value that is clamped to 0. A source never attempted reads 0,
            // which also clamps to 0. The largest wait wins.
            long firstWait = 60000L - (jCurrentTimeMillis
                    - sharedPreferences.getLong(((StudioSource) it2.next()).getId() + ":attempt", 0L));
            lValueOf = firstWait < 0L ? 0L : firstWait;
            while (it2.hasNext()) {
                long nextWait = 60000L - (jCurrentTimeMillis
                        - sharedPreferences.getLong(((StudioSource) it2.next()).getId() + ":attempt", 0L));
                if (nextWait < 0L) {
                    nextWait = 0L;
                }
                if (lValueOf.compareTo(nextWait) < 0) {
                    lValueOf = nextWait;
                }
            }
        }
        // With no changed sources the job runs at once. Unchanged sources are still held back by
        // their interval inside refreshSource.
        long initialDelay = lValueOf != null ? lValueOf : 0L;
        // A manual refresh for a project gets its own job name per project. Everything else shares
        // one name, and KEEP drops this request while a job with that name is still pending or
        // running.
        String workName = z && str != null ? "studio_sources_manual_".concat(str) : "studio_sources_now";
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(StudioSourceWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
        // The worker receives the manual flag and the project id, with an empty string standing
        // for all projects.
        Pair[] pairArr = {new Pair<>("manual", Boolean.valueOf(z)), new Pair<>("project_id", str == null ? "" : str)};
        Data.Builder dataBuilder = new Data.Builder();
        for (int i = 0; i < 2; i++) {
            Pair pair = pairArr[i];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        oneTimeWorkRequestBuilder.setInputData(dataBuilder.build());
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, oneTimeWorkRequestBuilder.build());
    }

    /** Load source snapshot. */
    public static DataSnapshot loadSourceSnapshot(Context context, List sources, boolean previewMode) {
        // The string values and typed values are keyed "sources.<key>.<field>". The item lists and
        // both sets are keyed "sources.<key>". The first set marks sources whose cache is
        // unusable, and the second marks sources past their interval.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        Map linkedHashMap3 = new LinkedHashMap<>();
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
        long currentTimeMillis = System.currentTimeMillis();
        for (StudioSource studioSource : (List<StudioSource>) sources) {
            // In preview mode every source looks freshly fetched, so no binding is marked stale or
            // overdue.
            long j = previewMode ? currentTimeMillis : sharedPreferences.getLong(studioSource.getId() + ":at", 0L);
            // Cached values count only while fresh and made with the current configuration
            int cacheUsable;
            // Example: with staleMinutes 60 and data fetched 90 minutes ago, the cache is
            // unusable, so fallbacks are used and the binding is marked. The same happens for
            // disabled sources, sources never fetched, and sources fetched under another
            // fingerprint.
            if (!previewMode && (!studioSource.getEnabled() || j <= 0L || (currentTimeMillis - j > studioSource.getStaleMinutes() * 60000L
                    || !Objects.equals(sharedPreferences.getString(studioSource.getId() + ":configuration", null), computeConfigFingerprint(studioSource))))) {
                cacheUsable = 0;
            } else {
                cacheUsable = 1;
            }
            if (cacheUsable == 0) {
                linkedHashSet.add("sources." + studioSource.getKey());
            }
            // Data older than the interval but within the stale limit is still used, yet flagged.
            // Sources never fetched are not flagged here.
            if (j > 0L && currentTimeMillis - j > studioSource.getIntervalMinutes() * 60000L) {
                linkedHashSet2.add("sources." + studioSource.getKey());
            }
            if (studioSource.getKind() == SourceKind.RSS) {
                String str = "sources." + studioSource.getKey();
                List previewItems;
                if (previewMode) {
                    ArrayList arrayList = new ArrayList<>();
                    // Preview shows five placeholder items named after the source.
                    for (int next = 1; next <= 5; next++) {
                        arrayList.add(new StudioListItem(studioSource.getName() + " \u00b7 " + next, "Your feed stories appear here", 0L, null, 60));
                    }
                    previewItems = arrayList;
                } else {
                    previewItems = Collections.emptyList();
                    if (cacheUsable != 0) {
                        String string = sharedPreferences.getString(studioSource.getId() + ":items", "[]");
                        if (string == null) {
                            string = "";
                        }
                        try {
                            // Serialized text longer than 32000 characters is rejected; the catch
                            // below then leaves the list empty.
                            if (string.length() > 32000) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            JSONArray array = new JSONArray(string);
                            // At most eight items are shown. Each text is truncated, and optString
                            // yields "" for a missing key.
                            int count = Math.min(8, array.length());
                            ArrayList arrayList = new ArrayList<>();
                            for (int index = 0; index < count; index++) {
                                JSONObject jsonObject = array.getJSONObject(index);
                                String title = StringsKt.take(jsonObject.optString("title"), 1000);
                                String detail = StringsKt.take(jsonObject.optString("detail"), 1000);
                                String link = StringsKt.take(jsonObject.optString("link"), 2000);
                                arrayList.add(new StudioListItem(title, detail, 0L, link, 28));
                            }
                            previewItems = arrayList;
                        } catch (Throwable e) {
                            // Unreadable cached items leave the list empty
                        }
                    }
                }
                linkedHashMap3.put(str, previewItems);
            }
            for (StudioSourceField studioSourceField : studioSource.getFields()) {
                String str2;
                if (previewMode) {
                    // Preview shows a placeholder for each field type; text and any other type
                    // show the source name.
                    switch (studioSourceField.getType()) {
                        case NUMBER:
                            str2 = "42";
                            break;
                        case TOGGLE:
                            str2 = "true";
                            break;
                        case COLOR:
                            str2 = "#FFE0393E";
                            break;
                        case DATE:
                            str2 = "2026-10-10";
                            break;
                        default:
                            str2 = studioSource.getName();
                            break;
                    }
                } else if (cacheUsable != 0) {
                    // A missing key yields the field fallback. The null check covers a null
                    // fallback.
                    str2 = sharedPreferences.getString(studioSource.getId() + ":" + studioSourceField.getKey(), studioSourceField.getFallback());
                    if (str2 == null) {
                        str2 = "";
                    }
                } else {
                    // When the cache is unusable, the fallback is shown even if a cached value
                    // exists.
                    str2 = studioSourceField.getFallback();
                }
                String str3 = "sources." + studioSource.getKey() + "." + studioSourceField.getKey();
                linkedHashMap.put(str3, str2);
                try {
                    // A value that fails to parse is still kept in the string map, so the typed
                    // map can lack keys the string map has.
                    linkedHashMap2.put(str3, StudioEditorHelpers.parseGlobalValue(studioSourceField.getType(), str2));
                } catch (Throwable e) {
                    // Values that do not parse are left out of the typed map
                }
            }
        }
        return new DataSnapshot(linkedHashMap, linkedHashSet, currentTimeMillis, linkedHashMap2, linkedHashSet2, linkedHashMap3, 400);
    }

    /** Returns the localized status of the last refresh, or null when it belongs to an older configuration. */
    public static String getStatusMessage(Context context, StudioSource source) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
        // Without ":status_configuration" the ":configuration" fingerprint is used instead. A
        // status recorded under another fingerprint yields null.
        if (Objects.equals(sharedPreferences.getString(source.getId() + ":status_configuration",
                sharedPreferences.getString(source.getId() + ":configuration", null)), computeConfigFingerprint(source))) {
            String string = sharedPreferences.getString(source.getId() + ":status", null);
            if (string != null) {
                if (string.equals("Updated")) {
                    return context.getString(R.string.studio_saved);
                }
                if (string.equals("Add the local access token")) {
                    return context.getString(R.string.studio_source_token);
                }
                if (string.startsWith("Server returned HTTP")) {
                    // Example: "Server returned HTTP 503" shows the error text followed by "HTTP
                    // 503", taken from the part after the last space.
                    return context.getString(R.string.rt_error) + " \u00b7 HTTP " + StringsKt.substringAfterLast(string, ' ', string);
                }
                // Any other stored status, including the generic failure text, maps to the network
                // error string.
                return context.getString(R.string.loc_network_error);
            }
        }
        return null;
    }

    /**
     * The unchecked cast lets any Throwable escape as is. The RuntimeException return type only
     * lets callers write throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
