/*
 * Mutable rectangle of four int edges; the no-argument constructor leaves all four at zero.
 */
package app.widget.render;

public final class Bounds2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds2() {
    }

    public Bounds2(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }
}
