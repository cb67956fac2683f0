/*
 * Produces an M_2 for an index from two more ints and a packed long.
 */
package E;

public interface N {
    M_2 a(int index, int lane, int width, long constraints);
}
