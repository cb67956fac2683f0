package app.immutable;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * A {@link Collection} whose contents never change. Every mutating method throws
 * {@link UnsupportedOperationException}.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    /**
     * Every mutator is final, so no subclass can make an instance modifiable.
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // Reports IMMUTABLE, NONNULL and ORDERED; the library adds SIZED and SUBSIZED, taken from
        // size().
        return Spliterators.spliterator(this, Spliterator.IMMUTABLE | Spliterator.NONNULL |
                Spliterator.ORDERED);
    }

    /** Returns the backing array, or null if there is none. */
    public Object[] internalArray() {
        // Null makes toArray fall back to allocating a new array and filling it with copyInto.
        return null;
    }

    /** Index of the first element inside {@link #internalArray()}. */
    public int offset() {
        throw new UnsupportedOperationException();
    }

    /** Index just past the last element inside {@link #internalArray()}. */
    public int endOffset() {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies the elements into {@code dest}, starting at index 0, and returns
     * the number of elements written.
     */
    public abstract int copyInto(Object[] dest);

    public static final Object[] EMPTY_ARRAY = {};

    @Override
    public final Object[] toArray() {
        // A zero-length seed forces a fresh array of exactly size(). An empty collection returns
        // the shared EMPTY_ARRAY itself.
        Object[] newArray = EMPTY_ARRAY;
        return toArray(newArray);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Throws NullPointerException for a null array.
        other.getClass();
        int size = size();
        if (other.length < size) {
            // With a backing array, the live range is copied in one step and keeps the caller's
            // component type; offset 2 and end 5 give three elements.
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(
                        internal, offset(), endOffset(), other.getClass());
            }
            // Truncating first means the resize keeps only the runtime type, not the caller's
            // contents.
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // Marks the end of the elements when the caller's array is larger, as
            // Collection.toArray requires.
            other[size] = null;
        }
        // Fills from index 0. The returned count is not needed because the array already has room.
        copyInto(other);
        return other;
    }
}
