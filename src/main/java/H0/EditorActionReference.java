package H0;

import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * No-argument references to the studio editor's methods (Kotlin's bound function references,
 * which the shrinker merged into one class; {@link #id} tells which call site built it).
 *
 * Ids as their callers use them: 8 StudioEditorActivity.exit, the editor screen's exit action
 * (StudioEditorContent); 10 StudioEditorViewModel.acknowledgeError, the error dialog's button
 * (StudioComposeLambda); 12 and 14 SurfaceThemeController.cancelImport ("cancel"), the clip sheet's cancel
 * button (ContentLambda) and the motion clip sheet's close button (StudioMotionClipContent).
 */
public final class EditorActionReference extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public EditorActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 8) {
            ((StudioEditorActivity) this.receiver).exit();
        } else if (id == 12 || id == 14) {
            ((com.cyvinix.one4widgets.studio.SurfaceThemeController) this.receiver).cancelImport();
        } else {
            ((StudioEditorViewModel) this.receiver).acknowledgeError();
        }
        return Unit.INSTANCE;
    }
}
