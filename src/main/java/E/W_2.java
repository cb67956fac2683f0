/*
 * Read-only state with int and float readers, collection info, and a suspending index call.
 */
package E;

public interface W_2 {
    int a();

    float b();

    androidx.compose.ui.semantics.CollectionInfo c();

    int d();

    float e();

    Object f(int index, kotlin.coroutines.Continuation holder);
}
