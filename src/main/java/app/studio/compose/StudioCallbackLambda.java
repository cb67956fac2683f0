/*
 * Holds the bodies of several one-argument Compose callbacks in one class, choosing the body by
 * caseIndex and reading its inputs from five untyped captured slots. Three cases fill a
 * LazyColumn: settings rows with or without keys, and an editor header followed by checkpoint
 * rows. One case builds a StudioTap with a default target and value for a picked TapKind and hands
 * it to an edit callback. One applies a group background and may ask for a photo, and one
 * registers an activity-result launcher inside a DisposableEffect. Each case casts the slots to
 * its own types, so constructor arguments must follow that case's slot order.
 */
package app.studio.compose;

import android.content.Context;

import app.catalog.ComposeItemContent;
import app.catalog.ItemLabelMapper;
import app.navigation.AppPalette;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.ActionBinding;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.GlobalType;
import com.cyvinix.one4widgets.studio.GroupBackgroundKind;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.SettingRowContent;
import com.cyvinix.one4widgets.studio.StudioContentLambda3;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioGlobal;
import com.cyvinix.one4widgets.studio.StudioHomeTargets;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.TapKind;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


/**
 * Single-argument lambda whose behaviour is selected by {@code caseIndex}.
 */
public final class StudioCallbackLambda extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 2 to 7 falls to the default, which does
     * nothing and returns Unit.
     */
    public final int caseIndex;
    /**
     * The five slots have no fixed meaning; each case casts them to its own types, so a slot
     * passed in the wrong order fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor: the caller must place the arguments in the slot order expected by the
     * chosen caseIndex.
     */
    public StudioCallbackLambda(Object a, Object b, Object c, Object d, Object e, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    /**
     * Fixes caseIndex at 4 and stores the arguments in the slot order case 4 reads; onEdit is cast
     * to Lambda, so a Function1 that is not a Kotlin Lambda instance makes this constructor throw
     * ClassCastException.
     */
    public StudioCallbackLambda(Context ctx, WidgetDocument doc, Function1 onEdit, androidx.compose.runtime.MutableState customPkg, androidx.compose.runtime.MutableState srsPkg) {
        super(1);
        this.caseIndex = 4;
        this.first = ctx;
        this.second = doc;
        this.third = (Lambda) onEdit;
        this.fourth = customPkg;
        this.fifth = srsPkg;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 2: {
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                // Throws NullPointerException at once if the list scope is null, before any slot
                // is read.
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ArrayList rows = (ArrayList) this.first;
                int size = rows.size();
                E0.StudioListItemKeys contentTypes = new E0.StudioListItemKeys(8, rows);
                androidx.compose.runtime.MutableState rowState = (androidx.compose.runtime.MutableState) this.fourth;
                AppPalette palette = (AppPalette) this.fifth;
                Object selected = this.second;
                Function1 onSelect = (Function1) this.third;
                SettingRowContent rowContent = new SettingRowContent(rows, selected, onSelect, rowState, palette);
                // Passes null for keys, so Compose identifies these rows by their index only.
                listScope.items(size, null, contentTypes, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, rowContent));
                return unit;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ArrayList rows = (ArrayList) this.first;
                int size = rows.size();
                // Unlike case 2, this list passes a key provider built from the rows, and its row
                // content gets a DataSnapshot instead of a MutableState.
                E0.StudioListItemKeys keys = new E0.StudioListItemKeys(9, rows);
                E0.StudioListItemKeys contentTypes = new E0.StudioListItemKeys(10, rows);
                AppPalette palette = (AppPalette) this.fourth;
                String selected = (String) this.second;
                Function1 onSelect = (Function1) this.third;
                DataSnapshot snapshot = (DataSnapshot) this.fifth;
                SettingRowContent rowContent = new SettingRowContent(rows, selected, onSelect, palette, snapshot);
                listScope.items(size, keys, contentTypes, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, rowContent));
                return unit;
            }
            case 4: {
                TapKind kind = (TapKind) obj;
                Intrinsics.checkNotNullParameter(kind, "kind");
                // The ordinal, not the constant name, drives the first switch, so reordering the
                // TapKind constants changes which default target each kind gets.
                int ordinal = kind.ordinal();
                WidgetDocument document = (WidgetDocument) this.second;
                // Stays empty for every kind except INCREMENT and SET_STATE.
                String value = "";
                String target;
                // Default target for the chosen tap kind, picked by the kind's position in the enum
                switch (ordinal) {
                    case 9:
                        target = "https://example.com";
                        break;
                    case 8: {
                        // The fourth slot holds a list of Pairs whose first element becomes the
                        // target; with an empty list or a null first element the app's own package
                        // name is used.
                        Pair firstApp = (Pair) CollectionsKt.firstOrNull((List) ((androidx.compose.runtime.MutableState) this.fourth).getValue());
                        if (firstApp != null) {
                            target = (String) firstApp.getFirst();
                            if (target != null) {
                                break;
                            }
                        }
                        target = ((Context) this.first).getPackageName();
                        break;
                    }
                    case 11: {
                        // Takes the key of the first global whose type is TOGGLE; a document with
                        // no such global throws NoSuchElementException, which nothing here
                        // catches.
                        Iterator<StudioGlobal> iterator = document.getStates().iterator();
                        StudioGlobal global;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            global = iterator.next();
                        } while (global.getType() != GlobalType.TOGGLE);
                        target = global.getKey();
                        break;
                    }
                    case 12: {
                        // Same search as above, but for the first NUMBER global, with the same
                        // exception when none exists.
                        Iterator<StudioGlobal> iterator = document.getStates().iterator();
                        StudioGlobal global;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            global = iterator.next();
                        } while (global.getType() != GlobalType.NUMBER);
                        target = global.getKey();
                        break;
                    }
                    case 13:
                        // first throws NoSuchElementException when the document has no globals at
                        // all.
                        target = ((StudioGlobal) CollectionsKt.first(document.getStates())).getKey();
                        break;
                    case 15:
                        target = "My task";
                        break;
                    // Every other ordinal starts with an empty target, which the HOME_ branch
                    // below may still replace.
                    default:
                        target = "";
                        break;
                }
                // Kinds whose name starts with HOME_ (case-sensitive) discard the default chosen
                // above. They take the target of the first home binding for that kind, or an empty
                // string when there is no binding or its target is null.
                if (StringsKt.startsWith(kind.name(), "HOME_", false)) {
                    ActionBinding binding = (ActionBinding) CollectionsKt.firstOrNull(((StudioHomeTargets) ((androidx.compose.runtime.MutableState) this.fifth).getValue()).targetsFor(kind));
                    if (binding != null) {
                        target = binding.target;
                    } else {
                        target = null;
                    }
                    if (target == null) {
                        target = "";
                    }
                }
                // For example, INCREMENT gets value "1", while SET_STATE copies the literal of the
                // first global's current value and throws if the document has no globals.
                switch (kind) {
                    case INCREMENT:
                        value = "1";
                        break;
                    case SET_STATE:
                        value = ((StudioGlobal) CollectionsKt.first(document.getStates())).getValue().getLiteral();
                        break;
                    default:
                        break;
                }
                // Throws NullPointerException if a source above produced null, such as a null
                // global key or package name.
                Intrinsics.checkNotNull(target);
                // The finished tap goes to the edit callback held in the third slot; this lambda
                // keeps no copy of it.
                StudioTap tap = new StudioTap(kind, target, value);
                ((Function1) (Lambda) this.third).invoke(tap);
                return unit;
            }
            case 5: {
                GroupBackgroundKind kind = (GroupBackgroundKind) obj;
                Intrinsics.checkNotNullParameter(kind, "kind");
                WidgetDocument doc = (WidgetDocument) this.first;
                StudioNode groupNode = (StudioNode) this.second;
                Context ctx = (Context) this.third;
                Object result;
                // Builds a Kotlin Result by hand: any Throwable from setGroupBackground becomes a
                // failure value instead of escaping the callback.
                try {
                    String id = groupNode.getId();
                    // The localized label from the string resource is passed along with the node
                    // id and kind.
                    String label = ctx.getString(R.string.studio_group_background);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    result = FormulaUtils.setGroupBackground(doc, id, kind, label);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                boolean failed = result instanceof Result.Failure;
                StudioEditorViewModel viewModel = (StudioEditorViewModel) this.fourth;
                if (!failed) {
                    WidgetDocument updatedDoc = (WidgetDocument) result;
                    // applyEdit runs first so the layout-document comparison below sees the state
                    // after the edit.
                    viewModel.applyEdit(updatedDoc);
                    // Looks for a photo node only when PHOTO was picked and the view model's
                    // layout document equals the edited one. If the view model did not take up
                    // this document, no photo request follows.
                    if (kind == GroupBackgroundKind.PHOTO && Intrinsics.areEqual(viewModel.getLayoutDocument(), updatedDoc)) {
                        // Looks the node up again in the updated document, since groupNode is the
                        // instance from before the edit.
                        StudioNode photoNode = FormulaUtils.findNode(updatedDoc, groupNode.getId());
                        if (photoNode != null) {
                            // Only a node that has no photo yet asks for one
                            if (!StringsKt.isBlank(photoNode.getAsset())) {
                                photoNode = null;
                            }
                            // The callback in the fifth slot receives only the node id; a node
                            // whose asset is already non-blank never reaches it.
                            if (photoNode != null) {
                                String photoNodeId = photoNode.getId();
                                ((StudioEditorCallback) this.fifth).invoke(photoNodeId);
                            }
                        }
                    }
                }
                // On failure the exception's message, which may be null, becomes the node error; a
                // success leaves any earlier error message unchanged.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    viewModel.setNodeErrorMessage(error.getMessage());
                }
                return unit;
            }
            case 6: {
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                androidx.compose.ui.platform.SoftwareKeyboardController platformHandle = (androidx.compose.ui.platform.SoftwareKeyboardController) this.third;
                androidx.compose.runtime.MutableState headerState = (androidx.compose.runtime.MutableState) this.second;
                StudioEditorViewModel viewModel = (StudioEditorViewModel) this.first;
                // The header is added as a single item before the checkpoint items, so it stays at
                // index 0 above them.
                StudioContentLambda3 header = new StudioContentLambda3(6, headerState, viewModel, platformHandle);
                listScope.item(null, null, (kotlin.jvm.functions.Function3) new androidx.compose.runtime.internal.ComposableLambdaImpl(1920715089, true, header));
                // Reads the current value of the checkpoints state each time this content lambda
                // runs.
                List nodes = (List) viewModel.checkpoints.getValue();
                int size = nodes.size();
                // Two mappers over the same list, with codes 15 and 16, supply the keys and
                // content types of the checkpoint rows.
                ItemLabelMapper keys = new ItemLabelMapper(nodes, 15);
                ItemLabelMapper contentTypes = new ItemLabelMapper(nodes, 16);
                androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.fifth;
                ComposeItemContent itemContent = new ComposeItemContent(nodes, viewModel, firstState, secondState, 2);
                listScope.items(size, keys, contentTypes, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, itemContent));
                return unit;
            }
            case 7: {
                androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) obj;
                androidx.compose.runtime.MutableState currentCallback = (androidx.compose.runtime.MutableState) this.fifth;
                // The result callback is built around the fifth slot's state, not around a fixed
                // callback value.
                app.widget.ui.ResultCallback resultCallback = new app.widget.ui.ResultCallback(4, currentCallback);
                androidx.activity.result.contract.ActivityResultContract contract = (androidx.activity.result.contract.ActivityResultContract) this.fourth;
                // Registers under the key from the third slot each time the effect starts, using
                // the contract from the fourth slot.
                androidx.activity.result.ActivityResultLauncher launcher = ((androidx.activity.result.ActivityResultRegistry) this.second).register((String) this.third, contract, resultCallback);
                androidx.activity.compose.ActivityResultLauncherHolder launcherHolder = (androidx.activity.compose.ActivityResultLauncherHolder) this.first;
                // Stores the new launcher in the holder, so launches made through the holder go
                // through this registration.
                launcherHolder.setLauncher(launcher);
                // The returned object is built from the holder and serves as this effect's
                // disposal result.
                return new E.DisposeCallbacks(9, launcherHolder);
            }
            default:
                // Cases without a body, including 0 and 1, ignore the argument.
                return unit;
        }
    }
}
