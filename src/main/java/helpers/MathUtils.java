package helpers;

import java.util.List;

/** Outline helpers the shrinker split out of hashCode methods (R8 outlines); only the members called. */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * One hashCode step for a list field followed by the multiplier: (hash + list.hashCode())
     * * multiplier. Called as hashWithList(hash, multiplier, list).
     */
    public static int hashWithList(int hash, int multiplier, List<?> list) {
        return (hash + list.hashCode()) * multiplier;
    }
}
