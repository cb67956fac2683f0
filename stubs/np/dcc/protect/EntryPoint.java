// Stand-in for the code protector's runtime (np.dcc.protect), which is not part of this project:
// the protector registered native bodies for protected classes when they loaded. Here the classes
// carry Java bodies, so there is nothing to register.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    /** Called from a protected class's static initializer with its index; nothing to bind here. */
    public static void stub(int index) {
    }
}
