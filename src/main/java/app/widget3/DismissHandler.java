/*
 * Dialog dismiss listener whose behavior is chosen by kind, with first and second holding
 * kind-specific objects that are cast only at dismiss time. Kind 0 treats them as a news
 * repository and a news item, and marks the item seen unless the shared flag is set. Every other
 * kind treats them as two no-argument callbacks and runs one of them, picked by the flag. The flag
 * is a shared mutable holder, so its value is read when the dialog closes, not when the listener
 * is built.
 */
package app.widget3;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import com.cyvinix.one4widgets.data.NewsItem;
import com.cyvinix.one4widgets.data.NewsRepository;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Ref.BooleanRef flag;
    public final Object first;
    public final Object second;
    public final int kind;

    public DismissHandler(Ref.BooleanRef compassState, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = compassState;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef compassState = this.flag;
                Intrinsics.checkNotNullParameter(compassState, "$recorded");
                NewsRepository newsRepository = (NewsRepository) this.first;
                Intrinsics.checkNotNullParameter(newsRepository, "$repository");
                NewsItem newsItem = (NewsItem) this.second;
                Intrinsics.checkNotNullParameter(newsItem, "$item");
                // A true flag means nothing is marked; otherwise the repository records the item's
                // id as seen.
                if (!compassState.element) {
                    newsRepository.markSeen(newsItem.getId());
                    return;
                }
                return;
            default:
                Ref.BooleanRef compassState2 = this.flag;
                Intrinsics.checkNotNullParameter(compassState2, "$unlocked");
                Function0 callback = (Function0) this.first;
                Intrinsics.checkNotNullParameter(callback, "$onUnlocked");
                Function0 callback2 = (Function0) this.second;
                Intrinsics.checkNotNullParameter(callback2, "$onDismissed");
                // A true flag runs the first callback and a false one runs the second, so exactly
                // one callback runs per dismiss.
                if (compassState2.element) {
                    callback.invoke();
                    return;
                } else {
                    callback2.invoke();
                    return;
                }
        }
    }
}
