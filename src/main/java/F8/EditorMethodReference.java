package F8;

import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument references to the studio editor's methods (Kotlin's bound function references,
 * which the shrinker merged into one class; {@link #id} tells which call site built it). Each
 * hands its argument to the bound receiver.
 *
 * Ids as their callers use them: 13, 14, 16, 19, 21, 23 and 25 StudioEditorViewModel.updateNode
 * (an edit), 15, 17, 18, 20, 22, 24 and 26 StudioEditorViewModel.previewNode (while a control
 * still moves), the artwork sections' change and live-change callbacks (StudioContentLambda5);
 * 27 StudioEditorViewModel.commit, the canvas's commit callback (StudioViewUpdater).
 */
public final class EditorMethodReference extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public EditorMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        StudioEditorViewModel model = (StudioEditorViewModel) this.receiver;
        switch (id) {
            case 27:
                model.commit((WidgetDocument) value);
                break;
            case 15:
            case 17:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
                model.previewNode((StudioNode) value);
                break;
            default:
                model.updateNode((StudioNode) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
