/*
 * Caches composable content per item key, so an item keeps the same lambda while its index and
 * input stay the same. Entries live in an insertion-ordered map, and a lookup whose index or input
 * differs replaces the key's entry. b answers from an entry when one exists and otherwise looks
 * the key up in the table produced by the provider.
 */
package E;

import java.util.LinkedHashMap;

public final class F_2 {
    public final androidx.compose.runtime.saveable.SaveableStateHolder a;
    public final kotlin.jvm.functions.Function0 b;
    /**
     * Maps item key to E_2 entry. F_2 itself only puts into this map.
     */
    public final LinkedHashMap c;

    public F_2(androidx.compose.runtime.saveable.SaveableStateHolder stateHolder, kotlin.jvm.functions.Function0 provider) {
        a = stateHolder;
        b = provider;
        c = new LinkedHashMap<>();
    }

    /** Returns the cached content for the key, making a new entry when its index or input changed. */
    public final kotlin.jvm.functions.Function2 a(Object key, int index, Object input) {
        LinkedHashMap entries = this.c;
        E_2 entry = (E_2) entries.get(key);
        // Reuse needs the same index and equal input, with null compared safely. For example, an
        // item moved from index 3 to 4 gets a new entry and a new lambda.
        if (entry != null && entry.c == index && kotlin.jvm.internal.Intrinsics.areEqual(entry.b, input)) {
            androidx.compose.runtime.internal.ComposableLambdaImpl content = entry.d;
            // Content is null for an entry whose lambda was cleared by DisposeCallbacks kind 0.
            if (content == null) {
                app.widget.action.StudioContentLambda body = new app.widget.action.StudioContentLambda(entry.e, 2, entry);
                return entry.d = new androidx.compose.runtime.internal.ComposableLambdaImpl(1403994769, true, body);
            }
            return content;
        }
        E_2 newEntry = new E_2(this, index, key, input);
        // put overwrites any stale entry for the same key.
        entries.put(key, newEntry);
        androidx.compose.runtime.internal.ComposableLambdaImpl content = newEntry.d;
        if (content == null) {
            app.widget.action.StudioContentLambda body = new app.widget.action.StudioContentLambda(this, 2, newEntry);
            return newEntry.d = new androidx.compose.runtime.internal.ComposableLambdaImpl(1403994769, true, body);
        }
        return content;
    }

    /** Returns the input stored for the key, falling back to the provider's data; null if unknown. */
    public final Object b(Object key) {
        if (key != null) {
            E_2 entry = (E_2) c.get(key);
            if (entry != null) {
                return entry.b;
            }
            // The provider is invoked on every fallback, and its result is used as a G_2 table.
            G_2 table = (G_2) b.invoke();
            int index = table.a(key);
            // An index of -1 means the table does not know the key.
            if (index != -1) {
                return table.d(index);
            }
        }
        return null;
    }
}
