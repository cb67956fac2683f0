// Kinds/members of TileActionLambda that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the constructors of modes 2 and 1 and their branches (a studio project's new title and a picked
// image Uri, each run as a studio task). Files build TileActionLambda with mode 0 only (SettingsFragment's location
// result).
package app.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.cyvinix.one4widgets.studio.StudioLauncher;
import com.cyvinix.one4widgets.studio.StudioProject;
import com.cyvinix.one4widgets.studio.TitleTask;
import com.cyvinix.one4widgets.studio.UriTask;

/**
 * A one-argument Kotlin function whose behaviour is fixed by mode at construction; the eight
 * Object slots below hold a different parameter in each mode, so invoke casts them back according
 * to the same mode.
 */
final class TileActionLambdaUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Set only by the constructors, to 2 or 1; invoke treats 1 as the title case and every other
     * value as the Uri case.
     */
    public final int mode;
    /**
     * In both modes this slot holds the callback that is handed on to the task, and context is
     * passed both to the task and to StudioLauncher.runTask.
     */
    public final Object owner;
    public final Context context;
    public final Object subject;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    /**
     * Mode 2: callback goes to owner, the first four states to subject through thirdValue, the
     * scope to fourthValue and the last state to fifthValue; invoke relies on exactly this
     * placement.
     */
    public TileActionLambdaUncalled(Context context, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState5) {
        super(1);
        this.mode = 2;
        this.context = context;
        this.owner = callback;
        this.subject = mutableState;
        this.firstValue = mutableState2;
        this.secondValue = mutableState3;
        this.thirdValue = mutableState4;
        this.fourthValue = scope;
        this.fifthValue = mutableState5;
    }

    /**
     * Mode 1: unlike mode 2, subject holds the StudioProject and the four states fill firstValue,
     * secondValue, thirdValue and fifthValue, with the scope again in fourthValue.
     */
    public TileActionLambdaUncalled(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Context context, StudioProject studioProject, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.mode = 1;
        this.owner = callback;
        this.context = context;
        this.subject = studioProject;
        this.firstValue = mutableState;
        this.secondValue = mutableState2;
        this.thirdValue = mutableState3;
        this.fourthValue = scope;
        this.fifthValue = mutableState4;
    }

    public final Object invoke(Object obj) {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 1: {
                // The argument is cast without a check, so a non-String argument fails here with
                // ClassCastException.
                String name = (String) obj;
                // The same thirdValue state object goes to both the TitleTask and runTask, so both
                // work on one shared state.
                androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) this.thirdValue;
                TitleTask task = new TitleTask((kotlin.jvm.functions.Function1) this.owner, context, (StudioProject) this.subject, name, (androidx.compose.runtime.MutableState) this.firstValue, (androidx.compose.runtime.MutableState) this.secondValue, thirdState, null);
                StudioLauncher.runTask((kotlinx.coroutines.CoroutineScope) this.fourthValue, context, (androidx.compose.runtime.MutableState) this.fifthValue, thirdState, task);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for mode 2 and for any mode other than 1; the argument must be a Uri or
            // null.
            default: {
                Uri uri = (Uri) obj;
                // A null Uri starts no task, but invoke still returns Unit.
                if (uri != null) {
                    // Here secondValue is the state shared by the UriTask and runTask, unlike the
                    // title case, which shares thirdValue.
                    androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.secondValue;
                    UriTask task = new UriTask(context, (kotlin.jvm.functions.Function1) this.owner, uri, (androidx.compose.runtime.MutableState) this.subject, (androidx.compose.runtime.MutableState) this.firstValue, secondState, (androidx.compose.runtime.MutableState) this.thirdValue, null);
                    StudioLauncher.runTask((kotlinx.coroutines.CoroutineScope) this.fourthValue, context, (androidx.compose.runtime.MutableState) this.fifthValue, secondState, task);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
