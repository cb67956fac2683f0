package app.common;

/** Outlined step of a data-class hashCode: folds one boolean field into the running hash. */
public final class Hashes {
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
