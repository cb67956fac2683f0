package E;

/**
 * The lazy layout's item body (foundation's SkippableItem): item {@code index} of the items, under
 * the saved state of its key, so an item keeps that state while it leaves the screen and comes back.
 * Written from its one call (app/widget/action/StudioContentLambda kind 2, F_2's cached item content).
 */
public final class C_2 {
    public static void d(G_2 items, androidx.compose.runtime.saveable.SaveableStateHolder holder, int index, Object key, androidx.compose.runtime.Composer composer, int changed) {
        holder.SaveableStateProvider(key, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (itemComposer, itemChanged) -> {
            items.e(index, key, itemComposer, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}
