/*
 * Views a window of length elements that starts at start in a parent list, reading through
 * parent.get(offset+index) after checking index against length. offset and endOffset add the
 * parent's own offset, so they locate the window inside the parent's internalArray.
 */
package app.immutable;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class SubImmutableList extends ImmutableList {

  /**
   * start and length are not checked here; the caller must supply a range that lies inside parent.
   */
  public SubImmutableList(ImmutableList parent, int start, int length) {
    super();
    this.parent = Objects.requireNonNull(parent);
    this.offset = start;
    this.length = length;
  }

  @Override public final int size() { return length; }

  @Override
  public final Object get(int index) {
    Preconditions.checkElementIndex(index, length);
    return parent.get(offset+index);
  }

  @Override
  public final int offset() { return parent.offset() + offset; }

  @Override
  public final int endOffset() { return parent.offset() + offset + length; }

  @Override
  public final Object[] internalArray() { return parent.internalArray(); }

  @Override
  public final ImmutableList subList(int from, int to) {
    Preconditions.checkPositionIndexes(from, to, length);
    // The range is translated into the parent's coordinates and built from the parent, not from
    // this view; e.g. with offset 2, subList(1,3) asks the parent for [3,5).
    return parent.subList(offset+from, offset+to);
  }

  public final ImmutableList parent;
  public final transient int offset;
  public final transient int length;
}
