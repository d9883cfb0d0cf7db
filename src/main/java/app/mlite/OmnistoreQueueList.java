/*
 * A set that keeps insertion order in one flat array, using only the even slots. add scans for an
 * equal element first, with null matching null, and doubles the array when the next even slot
 * falls past its end. Removal shifts the later elements left, so order is kept. The iterator reads
 * storage live and is not guarded against changes made while it runs.
 */
package app.mlite;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An insertion-ordered set kept in one array: element i sits at index i * 2 of
 * {@code storage.entries} (the odd slots are left free).
 */
public final class OmnistoreQueueList<E> extends AbstractSet<E> {

    /** The backing array and the number of elements in it. */
    public static final class Storage {
        /**
         * Eight slots hold four elements, because only even slots are used.
         */
        public Object[] entries = new Object[8];
        public int size;
    }

    public final Storage storage = new Storage();

    public OmnistoreQueueList() {
    }

    public OmnistoreQueueList(Collection<? extends E> elements) {
        addAll(elements);
    }

    /**
     * This is a linear scan that returns the element's position, not its array index.
     */
    private int indexOf(Object element) {
        for (int i = 0; i < storage.size; i++) {
            Object entry = storage.entries[i << 1];
            if (entry == null ? element == null : entry.equals(element)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean add(E element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        // For example, with size 4 and length 8, slot 8 is past the end, so the array is copied to
        // 16 slots and the element goes to slot 8.
        if ((storage.size << 1) >= storage.entries.length) {
            storage.entries = Arrays.copyOf(storage.entries, storage.entries.length * 2);
        }
        storage.entries[storage.size << 1] = element;
        storage.size++;
        return true;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    private void removeAt(int index) {
        Object[] entries = storage.entries;
        int last = storage.size - 1;
        // For example, with size 3 (slots 0, 2, 4), removing index 0 copies 4 slots starting at
        // slot 2 down to slot 0, then clears slot 4 and sets size to 2.
        System.arraycopy(entries, (index + 1) << 1, entries, index << 1, (last - index) << 1);
        // Clearing the last used slot drops the stale reference that the shift left behind.
        entries[last << 1] = null;
        storage.size = last;
    }

    @Override
    public int size() {
        return storage.size;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < storage.size;
            }

            @SuppressWarnings("unchecked")
            @Override
            public E next() {
                if (next >= storage.size) {
                    throw new NoSuchElementException();
                }
                return (E) storage.entries[(next++) << 1];
            }

            @Override
            public void remove() {
                // next of 0 means no element has been returned yet.
                if (next == 0) {
                    throw new IllegalStateException();
                }
                // Stepping next back makes the element that moved into the freed position the next
                // one returned.
                removeAt(--next);
            }
        };
    }
}
