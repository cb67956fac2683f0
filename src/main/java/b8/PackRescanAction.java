package b8;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.cyvinix.one4widgets.studio.CollectMessagesJob;
import com.cyvinix.one4widgets.studio.FormulaUtils;

/**
 * Button actions of the studio screens (a lambda group the shrinker merged; kind tells which call
 * site built it). Kind 3: the packs section's header button (PackListItem; captures the context,
 * the section's message state, its version counter, the scope and the done flag that also holds
 * its copy button): looks for installed pack apps again (CollectMessagesJob) through
 * FormulaUtils.launchTask, as the copy button (StudioSaveAction) runs its copy; the packs that fail
 * to load leave their messages, and the version counter moves on so the list is read again.
 */
public final class PackRescanAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final MutableState messages;
    public final MutableState version;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState done;
    public final int kind;

    public PackRescanAction(Context context, MutableState messages, MutableState version, kotlinx.coroutines.CoroutineScope scope, MutableState done, int kind) {
        super(0);
        this.context = context;
        this.messages = messages;
        this.version = version;
        this.scope = scope;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("b8.PackRescanAction kind " + this.kind + " is not written");
        }
        FormulaUtils.launchTask(this.scope, this.context, this.done, this.messages, new CollectMessagesJob(this.context, this.messages, this.version));
        return kotlin.Unit.INSTANCE;
    }
}
