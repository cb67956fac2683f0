/*
 * Presents another list backwards without copying it: index i maps to forward.size()-1-i, so with
 * size 5 index 0 reads forward's element 4. reverse hands back the wrapped list itself, and the
 * searches swap direction, since the first match here is the last match in forward.
 */
package app.immutable;

import com.google.common.base.Preconditions;

public final class ReverseImmutableList extends ImmutableList {

  @Override
  public final ImmutableList reverse() { return forward; }

  @Override
  public final boolean contains(Object target) { return forward.contains(target); }

  @Override
  public final int indexOf(Object target) {
    int i = forward.lastIndexOf(target);
    return (i >= 0) ? (forward.size()-1-i) : -1;
  }

  @Override
  public final int lastIndexOf(Object target) {
    int i = forward.indexOf(target);
    return (i >= 0) ? (forward.size()-1-i) : -1;
  }

  @Override
  public final ImmutableList subList(int from, int to) {
    ImmutableList fwd = forward;
    Preconditions.checkPositionIndexes(from, to, fwd.size());
    // A reversed range [from, to) covers forward's range [size-to, size-from); with size 5,
    // subList(1,3) takes forward's indices 2 and 3 and reverses them, so index 1 reads forward 3.
    return fwd.subList(fwd.size()-to, fwd.size()-from).reverse();
  }

  @Override
  public final Object get(int index) {
    ImmutableList fwd = forward;
    Preconditions.checkElementIndex(index, fwd.size());
    return fwd.get(fwd.size()-1 - index);
  }

  @Override
  public final int size() { return forward.size(); }

  public ReverseImmutableList(ImmutableList f) { forward = f; }

  public final transient ImmutableList forward;
}
