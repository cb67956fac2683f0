/*
 * Builds the data a widget preview renders from, as a one-shot coroutine body. It takes a snapshot
 * of the live data for the document, reshapes it for the chosen preview scenario and binds it to
 * the context. LONG_TEXT, NO_MUSIC and LOW_BATTERY overwrite selected text values and drop the
 * matching typed values. NO_WEATHER strips weather entries and records weather as missing, and any
 * other scenario keeps the built values. The document captured at creation only decides whether
 * data is built; the view model's current document is what gets used.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StudioPreviewBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WidgetDocument $document;
    public final Context $context;
    public final StudioEditorViewModel $source;
    /**
     * Passed straight to HomeWidgetStore.buildSnapshot.
     */
    public final boolean $showPreview;
    public final StudioPreviewScenario $scenario;

    public StudioPreviewBuilder(WidgetDocument widgetDocument, Context context, StudioEditorViewModel source, boolean showPreview, StudioPreviewScenario studioPreviewScenario, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$document = widgetDocument;
        this.$context = context;
        this.$source = source;
        this.$showPreview = showPreview;
        this.$scenario = studioPreviewScenario;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies every captured value into a fresh instance, so each run starts from the same
        // inputs.
        return new StudioPreviewBuilder(this.$document, this.$context, this.$source, this.$showPreview, this.$scenario, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Runs the body at once with Unit as the resumed result; the body has no suspension point,
        // so this returns the bound snapshot directly.
        return ((StudioPreviewBuilder) create((kotlinx.coroutines.CoroutineScope) first, (kotlin.coroutines.Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map overrides;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WidgetDocument widgetDocument = this.$document;
        // With no captured document, an empty DataSnapshot is returned without asking the view
        // model or building any data.
        if (widgetDocument == null) {
            return new DataSnapshot(null, null, 0L, null, null, null, 511);
        }
        // A document held by the view model replaces the captured one, so the preview follows what
        // the view model currently holds.
        WidgetDocument document = this.$source.getDocument();
        if (document != null) {
            widgetDocument = document;
        }
        Context context = this.$context;
        DataSnapshot snapshot = HomeWidgetStore.buildSnapshot(context, widgetDocument, this.$showPreview);
        // Both strings are read up front, even for scenarios that use neither of them.
        String string = context.getString(R.string.studio_preview_long_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(R.string.studio_preview_no_music_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        StudioPreviewScenario studioPreviewScenario = this.$scenario;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioPreviewScenario, "scenario");
        switch (studioPreviewScenario) {
            case LONG_TEXT:
                // The same long string fills three unrelated keys, so all three receive identical
                // text.
                overrides = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("music.title", string), new kotlin.Pair("calendar.title", string), new kotlin.Pair("weather.location", string));
                break;
            case NO_MUSIC:
                // Puts the music fields into a no-music state; music.art gets an empty string
                // rather than being removed.
                overrides = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("music.title", string2), new kotlin.Pair("music.artist", "—"), new kotlin.Pair("music.isPlaying", "false"), new kotlin.Pair("music.progress", "0"), new kotlin.Pair("music.art", ""));
                break;
            case LOW_BATTERY:
                // Level and percent are both set, to 5 and "5%", so text reading either one
                // agrees.
                overrides = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("battery.level", "5"), new kotlin.Pair("battery.percent", "5%"), new kotlin.Pair("battery.isCharging", "false"));
                break;
            default:
                // NO_WEATHER lands here too and gets no overrides; it is handled by the filtering
                // below instead.
                overrides = kotlin.collections.MapsKt.emptyMap();
                break;
        }
        Map values = snapshot.values;
        Map typed = snapshot.typed;
        if (studioPreviewScenario == StudioPreviewScenario.NO_WEATHER) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                // Value and typed keys are matched with the dotted prefix "weather.", so a key
                // such as "weatherX" is kept in these maps.
                if (!kotlin.text.StringsKt.startsWith((String) entry.getKey(), "weather.", false)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (Map.Entry entry2 : (Set<Map.Entry>) typed.entrySet()) {
                if (!kotlin.text.StringsKt.startsWith((String) entry2.getKey(), "weather.", false)) {
                    linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
            // Adding "weather" to the missing set marks that source as absent; plus returns a new
            // set, leaving the snapshot's own set as it was.
            LinkedHashSet remaining = (LinkedHashSet) kotlin.collections.SetsKt.plus(snapshot.missing, "weather");
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Map.Entry entry3 : (Set<Map.Entry>) snapshot.lists.entrySet()) {
                // List and history keys use the bare prefix "weather", which is wider than the
                // dotted one: "weatherForecast" is dropped here but would survive in the value
                // maps.
                if (!kotlin.text.StringsKt.startsWith((String) entry3.getKey(), "weather", false)) {
                    linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                }
            }
            LinkedHashMap linkedHashMap4 = new LinkedHashMap();
            for (Map.Entry entry4 : (Set<Map.Entry>) snapshot.history.entrySet()) {
                if (!kotlin.text.StringsKt.startsWith((String) entry4.getKey(), "weather", false)) {
                    linkedHashMap4.put(entry4.getKey(), entry4.getValue());
                }
            }
            // Builds a copy that carries the four filtered maps and the enlarged missing set.
            snapshot = DataSnapshot.copy(snapshot, linkedHashMap, remaining, linkedHashMap2, null, linkedHashMap3, linkedHashMap4, null, 308);
        } else {
            // Override entries win on a key clash: with LOW_BATTERY, a built battery.level of "80"
            // becomes "5"; with no overrides, the result equals the built values.
            LinkedHashMap merged = (LinkedHashMap) kotlin.collections.MapsKt.plus(values, overrides);
            LinkedHashMap linkedHashMap5 = new LinkedHashMap();
            for (Map.Entry entry5 : (Set<Map.Entry>) typed.entrySet()) {
                // Typed entries for overridden keys are dropped so no typed value contradicts the
                // replaced text; with LOW_BATTERY, typed battery.level goes while other typed keys
                // stay.
                if (!overrides.containsKey((String) entry5.getKey())) {
                    linkedHashMap5.put(entry5.getKey(), entry5.getValue());
                }
            }
            snapshot = DataSnapshot.copy(snapshot, merged, null, linkedHashMap5, null, null, null, null, 502);
        }
        // The reshaped snapshot is bound to the context, and that result is what the coroutine
        // returns.
        return HomeWidgetStore.bindContext(context, snapshot);
    }
}
