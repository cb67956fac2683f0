/*
 * Walks an immutable list in both directions with a cursor index that sits between elements: next
 * reads at index and then advances, while previous steps back and then reads. size is captured
 * once at construction, and each mutating call throws UnsupportedOperationException.
 */
package app.immutable;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Implementation of {@link ListIterator} that returns elements from an {@link
 * ImmutableList}.
 */
public final class UnmodifiableListIterator implements ListIterator, Iterator {

  /** Constructs an iterator with a position, specifying {@code start}. */
  public UnmodifiableListIterator(ImmutableList list, int start) {
    int size = list.size();
    // start may equal size, which places the cursor after the last element; e.g. a list of size 3
    // allows starts 0 to 3.
    Preconditions.checkPositionIndex(start, size, "index");
    this.size = size;
    this.index = start;
    this.list = list;
  }

  public final Object get(int index) {
    return list.get(index);
  }

  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Post-increment returns the element at the old index, so after next() nextIndex() is one
    // higher.
    return get(index++);
  }

  @Override
  public final int nextIndex() { return index; }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Pre-decrement: with index 2, previous returns element 1 and leaves index at 1, so a
    // following next() returns that same element again.
    return get(--index);
  }

  @Override
  public final int previousIndex() { return index - 1; }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object o) {
    throw new UnsupportedOperationException();
  }

  public final ImmutableList list;
  public       int           index;
  public final int           size;
}
