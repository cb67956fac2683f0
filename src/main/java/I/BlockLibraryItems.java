/*
 * Composable lambda body that draws block library entries as buttons. It first honours Compose's
 * skip check, then builds one full-width modifier shared by every button, then branches on kind.
 * Its four Object captures are untyped, and their meaning changes with kind, so each branch casts
 * only the ones it reads.
 */
package I;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.FilterToggleAction;
import com.cyvinix.one4widgets.studio.StudioComponent;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.WidgetDocument;

/**
 * Written (plain guesses from StudioLazyContent's call sites; no file shows these items): two items
 * of the block library list. Kind 3 (the "pick" tab): a full-width button that opens the templates
 * tab. Kind 4 (the "all" and "elements" tabs): a button per document component whose name holds the
 * search text, handing the component's id to the editor callback.
 */
public final class BlockLibraryItems extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Kind 3 reads first, second and third as MutableStates. Kind 4 reads first as the
     * WidgetDocument, third as the editor callback and fourth as the search-text state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public BlockLibraryItems(Object first, Object second, Object third, Object fourth, int kind) {
        super(3);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the changed flags report no changed input and the composer allows skipping, the
        // previous output is kept and nothing is redrawn.
        if ((((Number) obj2).intValue() & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
        // Any kind other than 3 takes the else branch, so only the value 3 selects the templates
        // button.
        if (this.kind == 3) {
            androidx.compose.runtime.MutableState tab = (androidx.compose.runtime.MutableState) this.first;
            androidx.compose.runtime.MutableState searchQuery = (androidx.compose.runtime.MutableState) this.second;
            androidx.compose.runtime.MutableState subFilter = (androidx.compose.runtime.MutableState) this.third;
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_templates, composer, 0);
            StudioControls.actionButton(label, fillMaxWidth, false, false, new FilterToggleAction(tab, searchQuery, subFilter, 1), composer, 48, 12);
        } else {
            WidgetDocument document = (WidgetDocument) this.first;
            StudioEditorCallback onEdit = (StudioEditorCallback) this.third;
            // The search text is read once per composition. Because the state is read here, a
            // change to it recomposes this list.
            String query = (String) ((androidx.compose.runtime.MutableState) this.fourth).getValue();
            for (StudioComponent component : document.getComponents()) {
                // The match ignores case, so the query "clo" keeps "Clock" and "CLOUD". An empty
                // query matches every name, so every component gets a button.
                if (kotlin.text.StringsKt.contains(component.getName(), query, true)) {
                    // The id is copied into a local before the lambda is built, so each button
                    // hands on its own component's id.
                    String id = component.getId();
                    StudioControls.actionButton(component.getName(), fillMaxWidth, false, false, () -> {
                        onEdit.invoke(id);
                        return kotlin.Unit.INSTANCE;
                    }, composer, 48, 12);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
