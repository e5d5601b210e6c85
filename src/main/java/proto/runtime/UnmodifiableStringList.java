/*
 * Read-only List<String> view over a KotlinStringChecks list. Reads delegate to the wrapped list
 * on every call, so later changes to it show through, while every mutation path throws
 * UnsupportedOperationException. The inherited AbstractList add, set and remove already throw, the
 * iterator wrappers block remove, set and add, and addByteString is refused as well.
 */
package proto.runtime;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String>
    implements RandomAccess, ChannelManager {

  public final KotlinStringChecks list;

  public UnmodifiableStringList(KotlinStringChecks list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    // Each call reads through to the wrapped list; nothing is cached.
    return (String) list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Iterator<String> iterator() {
    UnmodifiableIterator iterator = new UnmodifiableIterator();
    // The wrapper has no constructor taking its delegate, so the delegate is assigned right after
    // construction and before the iterator is returned.
    iterator.iterator = list.iterator();
    return iterator;
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    // Iteration starts at index; the wrapped list decides what an out-of-range index does.
    UnmodifiableListIterator iterator = new UnmodifiableListIterator();
    iterator.iterator = list.listIterator(index);
    return iterator;
  }

  @Override
  public List<?> getUnmodifiableList() {
    // Wraps the backing list.list field directly, so the result is also a live, read-only view.
    return Collections.unmodifiableList(list.list);
  }

  @Override
  public ByteSequence getByteString(int index) {
    return this.list.getByteString(index);
  }

  @Override
  public void addByteString(ByteElement element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public UnmodifiableStringList getUnmodifiableView() {
    // This object is already read-only, so it serves as its own view.
    return this;
  }

  /**
   * Forwards reads to the wrapped iterator and refuses remove.
   */
  public static final class UnmodifiableIterator implements Iterator<String> {

    public Iterator<String> iterator;

    @Override
    public boolean hasNext() {
      return this.iterator.hasNext();
    }

    @Override
    public String next() {
      return this.iterator.next();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  public static final class UnmodifiableListIterator implements ListIterator<String> {

    public ListIterator<String> iterator;

    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }

    @Override
    public String next() {
      return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
      return iterator.hasPrevious();
    }

    @Override
    public String previous() {
      return iterator.previous();
    }

    @Override
    public int nextIndex() {
      return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
      return iterator.previousIndex();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void set(String o) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void add(String o) {
      throw new UnsupportedOperationException();
    }
  }
}
