/*
 * LinkedMap with a HashMap index from key to entry, so lookups, inserts and removals find an entry
 * without walking the list. The overridden putIfAbsent and remove keep the index in step with the
 * list.
 */
package util.collections;

import java.util.HashMap;

public class IndexedLinkedMap<K, V> extends LinkedMap<K, V> {
    public HashMap<K, LinkedMapEntry<K,V>> index = new HashMap<>();

    @Override
    public V putIfAbsent(K key, V value) {
        LinkedMapEntry<K, V> entry = index.get(key);
        if (entry != null) {
            return entry.value;
        }
        // appendEntry does not touch the index, so the entry must be indexed here.
        entry = appendEntry(key, value);
        index.put(key, entry);
        return null;
    }

    @Override
    public LinkedMapEntry<K, V> findEntry(K key) {
        return index.get(key);
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    public V remove(K key) {
        // super.remove finds the entry through the indexed findEntry, so the index entry may only
        // be dropped afterwards.
        V v = super.remove(key);
        index.remove(key);
        return v;
    }
}
