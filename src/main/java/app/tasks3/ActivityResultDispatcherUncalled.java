// Kinds of ActivityResultDispatcher that no file of the program constructs, moved verbatim; left out of
// the build (README). Kind 1 is ComponentActivity's synchronous-result dispatch with
// ActivityResultRegistry.dispatchResult inlined: it reads the registry's private maps (activity 1.9.3:
// rcToKey, keyToCallback, launchedKeys, parsedPendingResults). Kind 0's ActionHost and ActionTarget are
// in no file.
package app.tasks3;

import java.io.Serializable;

final class ActivityResultDispatcherUncalled {
    public int kind;
    public Object owner;
    public int index;
    public Object payload;

    public final void run() {
        switch (kind) {
            case 0:
                ((ActionTarget) ((ActionHost) owner).target).accept(index, (Serializable) payload);
                break;
            case 1: {
                c.l_2 registry = (c.l_2) owner;
                E7.d_2 value = (E7.d_2) payload;
                // An index with no registered key is dropped silently.
                String str = (String) registry.a.get(index);
                if (str != null) {
                    f.e_2 record = (f.e_2) registry.e.get(str);
                    f.b_2 resultCallback = record != null ? record.a : null;
                    Object result = value.a;
                    // Without a callback the result is kept; otherwise it is delivered if the launch is still pending.
                    if (resultCallback == null) {
                        registry.g.remove(str);
                        registry.f_3.put(str, result);
                    } else {
                        f.b_2 callback = record.a;
                        // The callback runs only if the key was still in d, so it fires at most
                        // once per entry.
                        if (registry.d.remove(str)) {
                            callback.a(result);
                        }
                    }
                }
                break;
            }
        }
    }
}
