/*
 * Holds list elements in a backing array of which only the first length slots count, so
 * internalArray, offset and endOffset describe exactly the range [0, length). get checks the index
 * against length rather than the array's size and rejects a null slot with NullPointerException.
 */
package app.immutable;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {

  public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);

  public RegularImmutableList(int len, Object[] a) {
    this.array = a;
    this.length = len;
  }

  @Override public final int size() { return length; }

  @Override public final int offset() { return 0; }

  @Override public final Object[] internalArray() { return array; }

  @Override public final int endOffset() { return length; }

  @Override
  public final int copyInto(Object[] dest) {
    Object[] src = array;
    int len = length;
    // Copies exactly length elements from index 0, so dest must hold at least that many, e.g. a
    // list of length 3 needs dest.length of 3 or more.
    System.arraycopy(src, 0, dest, 0, len);

    return len;
  }

  @Override public final Object get(int i) {
    Preconditions.checkElementIndex(i, length);
    Object element = array[i];
    Objects.requireNonNull(element);
    return element;
  }

  public final transient Object[] array;
  public final transient int length;
}
