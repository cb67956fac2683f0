package app.hashing;

/** Outlined step of a data-class hashCode: folds one string field into the running hash. */
public final class StringHashes {
    public static int hashWithString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
