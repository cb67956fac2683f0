// Variants of StudioPanelContent that no file of the program constructs, moved verbatim; left out of the build
// (README): variant 0 (a count or selection label drawn by collections.TextElements.text, a composable in no file
// whose two further arguments its call does not show, beside an unread CatalogDimens.spacing, in no file), and the
// backend error handlers (variant 5 and every variant outside 0 to 5: a newer RevenueCat's sync error handling over
// its SyncHelper, receipt manager and app config, private in 9.3.0). Variant 2 (the node cards) is back in
// StudioPanelContent; StudioItemRenderer, StudioMenuContent and CollectionItemContent build variants 4, 1 and 3.
package app.catalog;

import app.widget.action.PaintFactory;
import app.widget.action.FlowRowScope;
import app.widget.action.BoxProvider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.widget.action.StripScope;
import records.EvalData;
import app.widget.ui.SelectionEvent;
import app.widget.ui.Util;
import app.jobs.ModalSheet;
import app.jobs.ScrollMetrics;
import app.jobs.GridSpanSizeLookup;
import app.jobs.IconHost;
import androidx.compose.runtime.State;
import composition.EmptyMarker;
import androidx.compose.runtime.MutableState;
import composition.CompositionScope;
import android.content.Context;
import android.content.res.Resources;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.Db;
import com.cyvinix.one4widgets.studio.SelectionToggle;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.NodeKind;
import com.cyvinix.one4widgets.studio.SetStringStateAction;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNodeAction;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.LayerActionContent;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.StudioCallbackAdapter;
import com.cyvinix.one4widgets.studio.EditorActionHandler;
import com.cyvinix.one4widgets.studio.SectionAction;
import com.cyvinix.one4widgets.studio.StudioActionTask;
import com.cyvinix.one4widgets.studio.ConditionalActionCoroutine;
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.ResetFieldsLambda;
import com.cyvinix.one4widgets.studio.StudioActionLambda2;
import billing.StateHolder;
import billing.PurchaseType;
import billing.ResultValue;
import glyphs.PermissionChecker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import androidx.compose.ui.graphics.SolidColor;

/**
 * A three-argument callback whose body is picked by variant. The six captures mean different
 * things in each variant, so a caller must pass them in the order and with the types that the
 * chosen branch casts them to.
 */
final class StudioPanelContentUncalled {
    /**
     * Selects the branch in invoke. Variants 0 and 5 have their own bodies, and every other value
     * falls through to the default error handler.
     */
    public final int variant;
    public final Object fifth;
    public final Object sixth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the variant and the six captures as given, with no checks. A wrong type only fails
     * later, at the cast inside invoke.
     */
    public StudioPanelContentUncalled(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The three arguments change meaning by branch. For variant 0 they are the lazy item scope,
     * the composer and the changed flags. For the other branches they are the backend error, its
     * handling behavior and a JSON object, and the JSON object is not read further.
     */
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            case 0:
                {
                    lazy.LazyItemScope itemScope = (lazy.LazyItemScope) o;
                    composition.Composer composer = (composition.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    support.Checks.requireParam(itemScope, "$this$item");
                    // The mask 0x51 compared with 16 checks the changed flags for this group. When
                    // that holds and the composer reports that it may skip, the whole label group
                    // is skipped and its previous output stays on screen.
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SelectionEvent selection = (SelectionEvent) firstValue;
                        List list = (List) thirdValue;
                        String quantityString;
                        // With a selection present, the label is the size of the listed widgets as
                        // a plural string. For example, 3 widgets picks the plural form for 3 and
                        // passes 3 as its single format argument.
                        if (selection != null) {
                            Object[] formatArgs = new Object[1];
                            int size = list.size();
                            Context context = (Context) secondValue;
                            support.Checks.requireParam(context, "context");
                            try {
                                Resources resources = context.getResources();
                                formatArgs[0] = size;
                                quantityString = resources.getQuantityString(R.plurals.widget_count, size, formatArgs);
                                support.Checks.requireValue(quantityString);
                            } catch (NullPointerException e2) {
                                quantityString = context.getString(R.string.tab_widgets) + " \u00b7 " + size;
                            }
                        } else {
                            float spacing = CatalogDimens.spacing;
                            State query = (MutableState) fifthValue;
                            // With no selection and a blank query, the label comes from the chip
                            // whose key equals the selected chip key. If no chip matches, or the
                            // matching chip has a null label, the label is an empty string.
                            if (text.Strings.isBlank((String) query.getValue())) {
                                Iterator iterator = ((List) fourthValue).iterator();
                                Object candidate;
                                Object match;
                                // A linear search in which match always holds the last candidate
                                // read. It is set to null only when the list runs out, so the
                                // first chip with a matching key wins and an empty list gives no
                                // match.
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = candidate = iterator.next();
                                } while (!support.Checks.same(((Chip2) candidate).key, (String) ((MutableState) sixthValue).getValue()));
                                Chip2 selectableItem = (Chip2) match;
                                if (selectableItem != null) {
                                    quantityString = selectableItem.label;
                                    if (quantityString == null) {
                                        quantityString = "";
                                    }
                                } else {
                                    quantityString = "";
                                }
                            } else {
                                // With search text, the label shows the list size, a middle dot
                                // and the trimmed query in quotes. A list of 5 for the query "
                                // clock " gives: 5 · "clock".
                                quantityString = list.size() + " \u00b7 \""
                                        + text.Strings.trim((String) query.getValue()).toString() + "\"";
                            }
                        }
                        collections.TextElements.text(quantityString, null, null, composer, 0, 14);
                    }
                    return unit;
                }
            case 5:
                {
                    ResultValue backendError = (ResultValue) o;
                    backend.ErrorBehavior behavior = (backend.ErrorBehavior) o1;
                    JSONObject object = (JSONObject) o2;
                    support.Checks.requireParam(backendError, "backendError");
                    support.Checks.requireParam(behavior, "errorHandlingBehavior");
                    backend.ErrorBehavior markSynced = backend.ErrorBehavior.SHOULD_BE_MARKED_SYNCED;
                    sync.SyncHelper helper = (sync.SyncHelper) firstValue;
                    // Only the SHOULD_BE_MARKED_SYNCED behavior writes the third capture into the
                    // helper's cache under the second capture as key. Every other behavior leaves
                    // the cache unchanged before the handoff below.
                    if (behavior == markSynced) {
                        ((store.SyncStore) helper.cache).put((String) secondValue, (Boolean) thirdValue);
                    }
                    // The success holder and the error holder are wrapped as callbacks. The error
                    // wrapper also keeps the backend error, so that the handler it reaches can see
                    // what failed.
                    StateHolder successHolder = (StateHolder) fifthValue;
                    effects.ResultCallback onSuccess = new effects.ResultCallback(2, successHolder);
                    StateHolder errorHolder = (StateHolder) sixthValue;
                    Db onError = new Db(errorHolder, 6, backendError);
                    // The helper gets the behavior, the fourth capture as a string and both
                    // callbacks. Which callback runs is decided inside SyncHelper.handle, not
                    // here.
                    sync.SyncHelper.handle(helper, behavior, (String) fourthValue, onSuccess, onError);
                    return unit;
                }
            default:
                {
                    ResultValue backendError = (ResultValue) o;
                    backend.ErrorBehavior behavior = (backend.ErrorBehavior) o1;
                    JSONObject object = (JSONObject) o2;
                    support.Checks.requireParam(backendError, "backendError");
                    support.Checks.requireParam(behavior, "errorHandlingBehavior");
                    backend.ErrorBehavior markSynced = backend.ErrorBehavior.SHOULD_BE_MARKED_SYNCED;
                    EvalData data = (EvalData) secondValue;
                    sync.SyncHelper helper = (sync.SyncHelper) firstValue;
                    // For the mark-synced behavior, the receipt manager records the captured data
                    // under the app config's identifier, with false and the captured purchase
                    // type. This happens before the callbacks are built, so the record exists
                    // whichever callback later runs.
                    if (behavior == markSynced) {
                        ((backend.ReceiptManager) helper.manager).record(((backend.AppConfig) helper.config).identifier, data, false, (PurchaseType) thirdValue);
                    }
                    functions.Callback2 successCallback = (functions.Callback2) fifthValue;
                    // Both wrappers carry the same captured data. The error wrapper adds the
                    // backend error, and each wraps its own captured callback.
                    StudioCallbackAdapter onSuccess = new StudioCallbackAdapter(successCallback, 5, data);
                    functions.Callback2 errorCallback = (functions.Callback2) sixthValue;
                    StudioActionLambda2 onError = new StudioActionLambda2(14, errorCallback, data, backendError);
                    // The handoff is the same as in variant 5. Only the callbacks differ, and for
                    // this behavior the receipt record has already been written.
                    sync.SyncHelper.handle(helper, behavior, (String) fourthValue, onSuccess, onError);
                    return unit;
                }
        }
    }
}
