/*
 * Insertion-ordered map kept as a doubly linked list of immutable entries, with head, tail and a
 * size count. Lookup scans linearly from head using key equals. Iterators from iterator() and
 * newEntryIterator() are registered in a weak map, and remove notifies the live ones before
 * unlinking, so an iteration in progress steps around the removed entry. putIfAbsent never
 * replaces an existing value.
 */
package util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Used as a weak set: an iterator that is no longer referenced drops out, and the Boolean
     * value is only a placeholder.
     */
    public WeakHashMap<RemovalListener<K,V>, Boolean> iterators = new WeakHashMap<>();

    public LinkedMapEntry<K, V> head;
    public LinkedMapEntry<K, V> tail;
    public int size = 0;

    public LinkedMap() {
    }

    /**
     * Comparison follows order, so [a=1, b=2] and [b=2, a=1] are unequal even though they hold the
     * same entries.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap)) {
            return false;
        }

        LinkedMap<K,V> other = (LinkedMap<K,V>)o;
        if (this.size != other.size) {
            return false;
        }

        Iterator<Map.Entry<K,V>> i1 = this.iterator();
        Iterator<Map.Entry<K,V>> i2 = other.iterator();

        while (i1.hasNext() && i2.hasNext()) {
            Map.Entry<K,V> e1 = i1.next();
            Object e2 = i2.next();
            if (!(e1 == null ? e2 == null : e1.equals(e2))) {
                return false;
            }
        }
        return !(i1.hasNext() || i2.hasNext());
    }

    /**
     * Linear in size; returns null when no key matches.
     */
    public LinkedMapEntry<K, V> findEntry(K key) {
        LinkedMapEntry<K, V> p = head;
        while (p != null) {
            if (p.key.equals(key)) {
                break;
            } else {
                p = p.next;
            }
        }
        return p;
    }

    /**
     * Registration lets the iterator hear removals and keep its position valid.
     */
    public ForwardIterator newEntryIterator() {
        ForwardIterator it = new ForwardIterator();
        iterators.put(it, Boolean.FALSE);
        return it;
    }

    /**
     * Appends without checking for duplicates, so callers must look the key up first, as
     * putIfAbsent does.
     */
    public LinkedMapEntry<K, V> appendEntry(K key, V value) {
        LinkedMapEntry<K, V> entry = new LinkedMapEntry<>(key, value);
        ++size;
        LinkedMapEntry<K, V> t = tail;
        if (t == null) {
            head = entry;
        } else {
            t.next = entry;
            entry.prev = t;
        }
        tail = entry;
        return entry;
    }

    /**
     * The sum of entry hashes does not depend on order, so maps that are equal in order also share
     * a hash.
     */
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K,V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    /**
     * Returns the existing value without replacing it, or null after inserting the new one.
     */
    public V putIfAbsent(K key, V value) {
        LinkedMapEntry<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }
        appendEntry(key, value);
        return null;
    }

    /**
     * The range is fixed at creation: entries appended later lie past end and are not visited, and
     * an empty map gives an iterator whose hasNext is false.
     */
    @Override
    public Iterator<Map.Entry<K,V>> iterator() {
        AscendingIterator<K,V> it = new AscendingIterator<>(head, tail);
        iterators.put(it, Boolean.FALSE);
        return it;
    }

    public V remove(K key) {
        LinkedMapEntry<K, V> removedEntry = findEntry(key);
        if (removedEntry == null)
            return null;
        --size;
        // Listeners run before unlinking, while the removed entry's prev and next still point into
        // the list, because EntryIterator.onEntryRemoved reads them to move.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K,V> listener : iterators.keySet()) {
                listener.onEntryRemoved(removedEntry);
            }
        }
        LinkedMapEntry<K, V> pr = removedEntry.prev;
        LinkedMapEntry<K, V> nx = removedEntry.next;
        if (pr != null) {
            pr.next = nx;
        } else {
            head = nx;
        }
        if (removedEntry.next != null) {
            removedEntry.next.prev = pr;
        } else {
            tail = pr;
        }
        // The detached entry keeps no links into the list.
        removedEntry.next = null;
        removedEntry.prev = null;
        return removedEntry.value;
    }

    /**
     * A map holding a=1 and b=2 prints as [a=1, b=2].
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator<Map.Entry<K,V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (!it.hasNext())
                break;
            sb.append(',').append(' ');
        }
        return sb.append(']').toString();
    }

    /**
     * Key and value are fixed at creation; setValue always throws.
     */
    public static class LinkedMapEntry<K, V> implements Map.Entry<K, V> {
        public LinkedMapEntry<K, V> next;
        public LinkedMapEntry<K, V> prev;

        public final K key;
        public final V value;

        public LinkedMapEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Only other LinkedMapEntry objects can be equal, so other Map.Entry implementations
            // always compare unequal.
            if (!(o instanceof LinkedMapEntry)) {
                return false;
            }
            LinkedMapEntry<?, ?> e = (LinkedMapEntry)o;
            return key.equals(e.key) && value.equals(e.value);
        }
    }

    public interface RemovalListener<K,V> {
        void onEntryRemoved(LinkedMapEntry<K, V> entry);
    }

    /**
     * Walks from cursor to end, both inclusive. advance steps in the walk's direction and
     * neighborOf steps against it.
     */
    public abstract static class EntryIterator<K,V> implements Iterator<Map.Entry<K,V>>, RemovalListener<K,V> {

        public LinkedMapEntry<K, V> cursor;
        public LinkedMapEntry<K, V> end;

        public EntryIterator(LinkedMapEntry<K, V> cursor, LinkedMapEntry<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        /**
         * For list a, b, c with cursor b and end c: removing c moves end back to b, and removing b
         * moves cursor on to c. When cursor and end are both the removed entry, the walk ends.
         */
        @Override
        public void onEntryRemoved(LinkedMapEntry<K, V> entry) {
            if (this.end == entry && entry == this.cursor) {
                cursor = end = null;
            }
            if (this.end == entry) {
                end = neighborOf(end);
            }
            if (this.cursor == entry) {
                this.cursor = cursor == end || end == null ? null : advance(this.cursor);
            }
        }

        @Override
        public Map.Entry<K,V> next() {
            LinkedMapEntry<K, V> current = cursor;
            // Returns the current entry and moves on; reaching end, or having no end, clears the
            // cursor so hasNext becomes false.
            cursor = current == end || end == null ? null : advance(current);
            return current;
        }

        public abstract LinkedMapEntry<K, V> neighborOf(LinkedMapEntry<K, V> entry);

        public abstract LinkedMapEntry<K, V> advance(LinkedMapEntry<K, V> entry);

        @Override
        public boolean hasNext() {
            return cursor != null;
        }
    }

    /**
     * Walks from head toward tail.
     */
    public static class AscendingIterator<K,V> extends EntryIterator<K,V> {

        public AscendingIterator(LinkedMapEntry<K, V> cursor, LinkedMapEntry<K, V> end) {
            super(cursor, end);
        }

        @Override
        public LinkedMapEntry<K, V> neighborOf(LinkedMapEntry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public LinkedMapEntry<K, V> advance(LinkedMapEntry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Walks from tail toward head, so a removed end moves to its next entry.
     */
    public static class DescendingIterator<K,V> extends EntryIterator<K,V> {

        public DescendingIterator(LinkedMapEntry<K, V> cursor, LinkedMapEntry<K, V> end) {
            super(cursor, end);
        }

        @Override
        public LinkedMapEntry<K, V> neighborOf(LinkedMapEntry<K, V> entry) {
            return entry.next;
        }

        @Override
        public LinkedMapEntry<K, V> advance(LinkedMapEntry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Reads the live head and next links instead of a fixed range, so unlike AscendingIterator it
     * also reaches entries appended after it was created. current holds the entry returned last.
     */
    public class ForwardIterator implements Iterator<LinkedMapEntry<K, V>>, RemovalListener<K,V> {

        public LinkedMapEntry<K, V> current;
        public boolean atStart = true;

        @Override
        public LinkedMapEntry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                if (current != null) {
                    current = current.next;
                }
            }
            return current;
        }

        @Override
        public void onEntryRemoved(LinkedMapEntry<K, V> entry) {
            // Stepping back to prev makes the next call return the removed entry's successor. For
            // a, b, c with current b, removing b leaves current a, and next returns c. Removing
            // the head goes back to the start state, so next reads the new head.
            if (entry == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            // Before the first next, depends on the live head; afterwards, on whether the last
            // returned entry has a successor.
            if (atStart) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }
    }

}
