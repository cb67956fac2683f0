/*
 * Each override checks its arguments against the types for the current kind before delegating. A
 * wrong-typed lookup therefore returns false, null or the caller's default without touching the
 * map. removeEldestEntry turns the map into a bounded cache. With access order on, the entry
 * dropped is the least recently used one; with it off, it is the oldest inserted.
 */
package app.widget3;

import android.graphics.Typeface;

import com.cyvinix.one4widgets.studio.ReliefCacheKey;
import com.cyvinix.one4widgets.studio.ReliefTexture;
import com.cyvinix.one4widgets.studio.ScriptProgram;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap whose key type, value type and size cap depend on kind: 0 maps String to Typeface
 * (4), 1 maps Key2 to FitSpec (12), 2 maps String to ScriptProgram (128), 3 maps
 * ReliefCacheKey to ReliefTexture (2), and any other kind maps String to Typeface (64).
 */
public final class TypedLruMap extends LinkedHashMap {
    /**
     * The kind is fixed at construction. Every override switches on it, so it decides both the
     * accepted types and the cap.
     */
    public final int kind;

    /**
     * The parameter order differs from LinkedHashMap: load factor comes first, then initial
     * capacity, kind and access order.
     */
    public TypedLruMap(float loadFactor, int initialCapacity, int kind, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    /**
     * A key of the wrong type answers false with no lookup. For example, kind 1 asked about a
     * String returns false.
     */
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            case 1:
                if (obj instanceof Key2) {
                    return super.containsKey((Key2) obj);
                }
                return false;
            case 2:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            case 3:
                if (obj instanceof ReliefCacheKey) {
                    return super.containsKey((ReliefCacheKey) obj);
                }
                return false;
            // Kinds outside 0 to 3 behave like kind 0 here, accepting only String keys.
            default:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
        }
    }

    /**
     * Values are checked the same way: a value of another class than this kind's value type gives
     * false.
     */
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Typeface) {
                    return super.containsValue((Typeface) obj);
                }
                return false;
            case 1:
                if (obj instanceof FitSpec) {
                    return super.containsValue((FitSpec) obj);
                }
                return false;
            case 2:
                if (obj instanceof ScriptProgram) {
                    return super.containsValue((ScriptProgram) obj);
                }
                return false;
            case 3:
                if (obj instanceof ReliefTexture) {
                    return super.containsValue((ReliefTexture) obj);
                }
                return false;
            default:
                if (obj instanceof Typeface) {
                    return super.containsValue((Typeface) obj);
                }
                return false;
        }
    }

    /**
     * Returns null both for a missing key and for a wrong-typed one. With access order on, a hit
     * also moves the entry to the most recent end, which protects it from eviction.
     */
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (Typeface) super.get((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof Key2) {
                    return (FitSpec) super.get((Key2) obj);
                }
                return null;
            case 2:
                if (obj instanceof String) {
                    return (ScriptProgram) super.get((String) obj);
                }
                return null;
            case 3:
                if (obj instanceof ReliefCacheKey) {
                    return (ReliefTexture) super.get((ReliefCacheKey) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (Typeface) super.get((String) obj);
                }
                return null;
        }
    }

    /**
     * A wrong-typed key returns the caller's default unchanged. For a right-typed key the default
     * is cast to this kind's value type, so it must be null or of that type.
     */
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (Typeface) super.getOrDefault((String) obj, (Typeface) obj2);
                }
                return obj2;
            case 1:
                if (obj instanceof Key2) {
                    return (FitSpec) super.getOrDefault((Key2) obj, (FitSpec) obj2);
                }
                return obj2;
            case 2:
                if (obj instanceof String) {
                    return (ScriptProgram) super.getOrDefault((String) obj, (ScriptProgram) obj2);
                }
                return obj2;
            case 3:
                if (obj instanceof ReliefCacheKey) {
                    return (ReliefTexture) super.getOrDefault((ReliefCacheKey) obj, (ReliefTexture) obj2);
                }
                return obj2;
            default:
                if (obj instanceof String) {
                    return (Typeface) super.getOrDefault((String) obj, (Typeface) obj2);
                }
                return obj2;
        }
    }

    /**
     * A wrong-typed key removes nothing and returns null, the same result as a missing key.
     */
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (Typeface) super.remove((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof Key2) {
                    return (FitSpec) super.remove((Key2) obj);
                }
                return null;
            case 2:
                if (obj instanceof String) {
                    return (ScriptProgram) super.remove((String) obj);
                }
                return null;
            case 3:
                if (obj instanceof ReliefCacheKey) {
                    return (ReliefTexture) super.remove((ReliefCacheKey) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (Typeface) super.remove((String) obj);
                }
                return null;
        }
    }

    // Each kind of map is capped at its own maximum size.
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion, and a true result drops the eldest entry.
        // The decision rests on size alone, not on the given entry. For example, kind 3 holding
        // two entries receives a third put: the size becomes 3, which is over 2, so the eldest
        // entry goes and two remain.
        switch (this.kind) {
            case 0:
                // Eviction starts once the size passes 4, so at most four entries survive a put.
                if (super.size() > 4) {
                    return true;
                }
                return false;
            case 1:
                // With a cap of 12, the thirteenth distinct key evicts one entry.
                if (super.size() > 12) {
                    return true;
                }
                return false;
            case 2:
                // Kind 2 keeps up to 128 entries, the largest cap of all kinds.
                if (super.size() > 128) {
                    return true;
                }
                return false;
            case 3:
                if (super.size() > 2) {
                    return true;
                }
                return false;
            default:
                // Unknown kinds share the 64-entry cap.
                if (super.size() > 64) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Both the key and the value must match this kind's types. A mismatch in either returns false
     * and leaves the map untouched.
     */
    public final boolean remove(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof String) && (obj2 instanceof Typeface)) {
                    return super.remove((String) obj, (Typeface) obj2);
                }
                return false;
            case 1:
                if ((obj instanceof Key2) && (obj2 instanceof FitSpec)) {
                    return super.remove((Key2) obj, (FitSpec) obj2);
                }
                return false;
            case 2:
                if ((obj instanceof String) && (obj2 instanceof ScriptProgram)) {
                    return super.remove((String) obj, (ScriptProgram) obj2);
                }
                return false;
            case 3:
                if ((obj instanceof ReliefCacheKey) && (obj2 instanceof ReliefTexture)) {
                    return super.remove((ReliefCacheKey) obj, (ReliefTexture) obj2);
                }
                return false;
            default:
                if ((obj instanceof String) && (obj2 instanceof Typeface)) {
                    return super.remove((String) obj, (Typeface) obj2);
                }
                return false;
        }
    }
}
