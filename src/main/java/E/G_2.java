/*
 * Item table: a gives a key's index (-1 if absent); c, d read per index.
 */
package E;

public interface G_2 {
    int a(Object key);

    int b();

    Object c(int index);

    Object d(int index);

    void e(int index, Object key, androidx.compose.runtime.Composer composer, int changed);
}
