/*
 * An abstract list that cannot be changed and is built only on size() and get(i). Searching,
 * equality, hashing, copying and iteration all loop over those two calls. Every mutator throws
 * UnsupportedOperationException. reverse and subList wrap this list in view objects.
 */
package app.immutable;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A {@link List} whose contents never change, read by index. Views (sub-lists and the reversed
 * list) share the elements of the list they were taken from.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

  /** The elements in reverse order; a list of one element or none is its own reverse. */
  public ImmutableList reverse() {
    return (size() <= 1) ? this : new ReverseImmutableList(this);
  }

  @Override
  public ImmutableList subList(int from, int to) {
    // Throws unless 0 <= from <= to <= size(). For example, with size 5, subList(1, 3) has length
    // 2 and gives a view starting at index 1.
    Preconditions.checkPositionIndexes(from, to, size());
    int length = to - from;
    // A full range returns this list and an empty range returns the shared empty list, so neither
    // case builds a view.
    if (length == size()) {
      return this;
    } else if (length == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new SubImmutableList(this, from, length);
  }

  @Override
  public int copyInto(Object[] dest) {
    // dest must hold at least size() slots. The return value is the number of elements written.
    int size = size();
    for (int i = 0; i < size; i++) {
      dest[i] = get(i);
    }
    return size;
  }

  @Override
  public boolean contains(Object target) {
    return indexOf(target) >= 0;
  }

  @Override
  public int indexOf(Object target) {
    // A null target returns -1 without scanning, so contains(null) is false.
    if (target == null) {
      return -1;
    }
    for (int i = 0, size = size(); i < size; i++) {
      if (target.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object target) {
    if (target == null) {
      return -1;
    }
    for (int i = size() - 1; i >= 0; i--) {
      if (target.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator();
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final ListIterator listIterator(int index) {
    return new UnmodifiableListIterator(this, index);
  }

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any List with equal elements in the same order counts as equal, whatever its class.
    if (!(object instanceof List)) {
      return false;
    }
    List other = (List) object;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (!Objects.equals(get(i), other.get(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    for (int i = 0, size = size(); i < size; i++) {
      // Uses the same 31-based formula as List.hashCode, so equal lists of other classes hash
      // alike. Each element must be non-null here.
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }
}
