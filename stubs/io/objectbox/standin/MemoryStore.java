// Stand-in for ObjectBox's native engine (its JNI library is not served for Arm Linux): stores, transactions,
// cursors and queries kept in memory per store directory, reached from the Shadow* classes beside it.
package io.objectbox.standin;

import io.objectbox.config.FlatStoreOptions;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.DbException;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.model.PropertyFlags;
import io.objectbox.query.OrderFlags;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** Everything the native layer would hold, found by the handles (longs) the Java side keeps. */
final class MemoryStore {
    /**
     * Handles are keys of this map, counted up from 1, instead of addresses of native objects; get
     * throws IllegalStateException for a handle that was released or never given out.
     */
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    /** Committed data by canonical store directory: it outlives a closed store until its files are removed. */
    private static final Map<String, Db> DBS = new HashMap<>();

    static long handle(Object o) {
        long h = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long h) {
        Object o = HANDLES.get(h);
        if (o == null) throw new IllegalStateException("Handle " + h + " is not open");
        return (T) o;
    }

    static void release(long h) {
        HANDLES.remove(h);
    }

    /** Rows of each entity type by id; a committed Data is never changed again. */
    static final class Data {
        /**
         * Row values are kept as boxed Java objects by property id, with whole numbers widened to
         * Long, floats to Double and string arrays as lists, instead of the FlatBuffers records
         * ObjectBox stores.
         */
        final Map<Integer, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>();
        final Map<Integer, Long> lastIds = new HashMap<>();

        Data copy() {
            Data d = new Data();
            rows.forEach((e, t) -> d.rows.put(e, new TreeMap<>(t)));
            d.lastIds.putAll(lastIds);
            return d;
        }

        TreeMap<Long, Map<Integer, Object>> table(int entityId) {
            return rows.computeIfAbsent(entityId, e -> new TreeMap<>());
        }
    }

    static final class Db {
        volatile Data committed = new Data();
        Tx writer;
    }

    static final class Prop {
        int id;
        String name;
        boolean isId;
        PropertyConverter<Object, Object> converter;
        Field field;
    }

    static final class Entity {
        int id;
        String name;
        Class<?> type;
        Constructor<?> constructor;
        Prop idProp;
        final Map<Integer, Prop> props = new HashMap<>();
        final Map<String, Prop> byName = new HashMap<>();
    }

    static final class Store {
        Db db;
        final Map<String, Entity> entities = new HashMap<>();
    }

    static final class Tx {
        Store store;
        boolean write;
        boolean active = true;
        boolean recycled;
        Thread owner = Thread.currentThread();
        Data data;
        final Set<Integer> changed = new HashSet<>();
    }

    static final class Cur {
        Tx tx;
        Entity entity;
        long position;
        Map<Integer, Object> pending;
        long pendingKey;
    }

    static final class Builder {
        Entity entity;
        final List<Long> conditions = new ArrayList<>();
        final List<int[]> orders = new ArrayList<>();
    }

    static final class Query {
        Entity entity;
        Predicate<Map<Integer, Object>> condition;
        Comparator<Map<Integer, Object>> order;
    }

    // ---- store ----

    static long createStore(byte[] options, byte[] model) {
        // Data is held only in memory, in the Db found by the options' directory path; unlike
        // ObjectBox, nothing is written to that directory, so all data is gone when the process
        // ends.
        String path = FlatStoreOptions.getRootAsFlatStoreOptions(ByteBuffer.wrap(options)).directoryPath();
        Store store = new Store();
        synchronized (DBS) {
            store.db = DBS.computeIfAbsent(path, p -> new Db());
        }
        Model m = Model.getRootAsModel(ByteBuffer.wrap(model));
        for (int i = 0; i < m.entitiesLength(); i++) {
            ModelEntity me = m.entities(i);
            Entity e = new Entity();
            e.id = (int) me.id().id();
            e.name = me.name();
            for (int j = 0; j < me.propertiesLength(); j++) {
                ModelProperty mp = me.properties(j);
                Prop p = new Prop();
                p.id = (int) mp.id().id();
                p.name = mp.name();
                p.isId = (mp.flags() & PropertyFlags.ID) != 0;
                if (p.isId) e.idProp = p;
                e.props.put(p.id, p);
                e.byName.put(p.name, p);
            }
            store.entities.put(e.name, e);
        }
        return handle(store);
    }

    static int registerEntityClass(long store, String name, Class<?> type) {
        Entity e = entity(get(store), name);
        e.type = type;
        return e.id;
    }

    @SuppressWarnings("unchecked")
    static void registerCustomType(long store, int entityId, String property, Class<?> converter) {
        for (Entity e : ((Store) get(store)).entities.values()) {
            if (e.id == entityId && e.byName.containsKey(property)) {
                try {
                    e.byName.get(property).converter = (PropertyConverter<Object, Object>) converter.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new DbException("Cannot create converter " + converter.getName() + ": " + ex);
                }
            }
        }
    }

    static Entity entity(Store store, String name) {
        Entity e = store.entities.get(name);
        if (e == null) throw new DbException("Entity " + name + " is not in the model");
        return e;
    }

    static void closeStore(long h) {
        Store store = get(h);
        synchronized (store.db) {
            if (store.db.writer != null && store.db.writer.store == store) endWrite(store.db.writer);
        }
        release(h);
    }

    static boolean removeDbFiles(String directory, boolean removeDir) {
        File dir = new File(directory);
        try {
            directory = dir.getCanonicalPath();
        } catch (java.io.IOException ignored) {
        }
        synchronized (DBS) {
            DBS.remove(directory);
        }
        // No database files exist here, so removal only drops the in-memory data and then calls
        // File.delete on the directory, which returns false while it still holds any file;
        // ObjectBox deletes its own database files in it first.
        return !removeDir || !dir.exists() || dir.delete();
    }

    // ---- transactions: one writer per directory at a time; readers see the data committed when they began ----

    static long beginTx(long storeHandle, boolean write) {
        Store store = get(storeHandle);
        Tx tx = new Tx();
        tx.store = store;
        tx.write = write;
        if (write) {
            synchronized (store.db) {
                if (store.db.writer != null && store.db.writer.owner == tx.owner) {
                    throw new IllegalStateException("A write transaction is already active on this thread");
                }
                while (store.db.writer != null) {
                    try {
                        store.db.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new DbException("Interrupted while waiting for the write transaction");
                    }
                }
                store.db.writer = tx;
                tx.data = store.db.committed.copy();
            }
        } else {
            tx.data = store.db.committed;
        }
        return handle(tx);
    }

    private static void endWrite(Tx tx) {
        tx.active = false;
        if (tx.store.db.writer == tx) {
            tx.store.db.writer = null;
            tx.store.db.notifyAll();
        }
    }

    static int[] commit(long h) {
        Tx tx = get(h);
        if (!tx.write) throw new IllegalStateException("Read transactions may not be committed");
        synchronized (tx.store.db) {
            if (!tx.active) throw new IllegalStateException("Transaction is not active");
            tx.store.db.committed = tx.data;
            endWrite(tx);
        }
        int[] changed = tx.changed.stream().mapToInt(Integer::intValue).toArray();
        tx.changed.clear();
        return changed;
    }

    static void abort(long h) {
        Tx tx = get(h);
        if (tx.write) {
            synchronized (tx.store.db) {
                endWrite(tx);
            }
        } else {
            tx.active = false;
        }
    }

    static void destroyTx(long h) {
        Tx tx = get(h);
        if (tx.active) abort(h);
        release(h);
    }

    static void recycle(long h, boolean renew) {
        Tx tx = get(h);
        tx.recycled = !renew;
        tx.active = renew;
        if (renew) tx.data = tx.store.db.committed;
    }

    // ---- cursors ----

    static long createCursor(long txHandle, String entityName, Class<?> type) {
        Tx tx = get(txHandle);
        Cur c = new Cur();
        c.tx = tx;
        c.entity = entity(tx.store, entityName);
        if (c.entity.type == null) c.entity.type = type;
        return handle(c);
    }

    /** The collect* calls of one put: the first starts the row, the last (PUT_FLAG_COMPLETE) stores it. */
    static long collect(long cursor, long key, int flags, Object... idValuePairs) {
        Cur c = get(cursor);
        if ((flags & 1) != 0 || c.pending == null) {
            c.pending = new HashMap<>();
            c.pendingKey = 0;
        }
        if (key != 0) c.pendingKey = key;
        for (int i = 0; i < idValuePairs.length; i += 2) {
            int id = (Integer) idValuePairs[i];
            Object value = idValuePairs[i + 1];
            if (id == 0 || value == null) continue;
            if (!c.entity.props.containsKey(id)) throw new DbException("Property id " + id + " is not in " + c.entity.name);
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            } else if (value instanceof Float) {
                value = ((Float) value).doubleValue();
            } else if (value instanceof String[]) {
                value = new ArrayList<>(Arrays.asList((String[]) value));
            } else if (value instanceof List) {
                value = new ArrayList<>((List<?>) value);
            }
            c.pending.put(id, value);
        }
        if ((flags & 2) == 0) return c.pendingKey;
        if (!c.tx.write || !c.tx.active) throw new IllegalStateException("Cannot put in a read transaction");
        Map<Integer, Object> row = c.pending;
        c.pending = null;
        int entityId = c.entity.id;
        TreeMap<Long, Map<Integer, Object>> table = c.tx.data.table(entityId);
        long last = c.tx.data.lastIds.getOrDefault(entityId, 0L);
        long id = c.pendingKey;
        if (id == 0) {
            id = last + 1;
        } else if (id > last && !table.containsKey(id)) {
            throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id + " (vs. " + last
                    + "). Use ID 0 (zero) to insert new objects.");
        }
        row.put(c.entity.idProp.id, id);
        table.put(id, row);
        c.tx.data.lastIds.put(entityId, Math.max(last, id));
        c.tx.changed.add(entityId);
        c.position = id;
        return id;
    }

    static TreeMap<Long, Map<Integer, Object>> rows(Cur c) {
        TreeMap<Long, Map<Integer, Object>> t = c.tx.data.rows.get(c.entity.id);
        return t != null ? t : new TreeMap<>();
    }

    static Object getEntity(long cursor, long key) {
        Cur c = get(cursor);
        Map<Integer, Object> row = rows(c).get(key);
        if (row == null) return null;
        c.position = key;
        return entity(c.entity, row);
    }

    /** first(): from the lowest id; next(): the id after the cursor's position. */
    static Object step(long cursor, boolean first) {
        Cur c = get(cursor);
        Map.Entry<Long, Map<Integer, Object>> e = first ? rows(c).firstEntry() : rows(c).higherEntry(c.position);
        if (e == null) return null;
        c.position = e.getKey();
        return entity(c.entity, e.getValue());
    }

    static List<Object> getAll(long cursor) {
        Cur c = get(cursor);
        return entities(c.entity, rows(c).values());
    }

    static long count(long cursor, long max) {
        int n = rows(get(cursor)).size();
        return max > 0 ? Math.min(n, max) : n;
    }

    static boolean delete(long cursor, long key) {
        Cur c = get(cursor);
        if (!c.tx.write || !c.tx.active) throw new IllegalStateException("Cannot remove in a read transaction");
        boolean removed = c.tx.data.table(c.entity.id).remove(key) != null;
        if (removed) c.tx.changed.add(c.entity.id);
        return removed;
    }

    static void deleteAll(long cursor) {
        Cur c = get(cursor);
        if (!c.tx.write || !c.tx.active) throw new IllegalStateException("Cannot remove in a read transaction");
        c.tx.data.table(c.entity.id).clear();
        c.tx.changed.add(c.entity.id);
    }

    static int propertyId(long cursor, String name) {
        Prop p = ((Cur) get(cursor)).entity.byName.get(name);
        return p != null ? p.id : 0;
    }

    // ---- entities: made with their no-arg constructor, each stored value written to the field of its name ----

    static List<Object> entities(Entity e, Collection<Map<Integer, Object>> rows) {
        List<Object> list = new ArrayList<>(rows.size());
        for (Map<Integer, Object> row : rows) list.add(entity(e, row));
        return list;
    }

    static Object entity(Entity e, Map<Integer, Object> row) {
        try {
            // Only a no-arg constructor is looked up, so an entity class with just an
            // all-properties constructor fails here with DbException, although ObjectBox accepts
            // either kind.
            if (e.constructor == null) {
                e.constructor = e.type.getDeclaredConstructor();
                e.constructor.setAccessible(true);
            }
            Object o = e.constructor.newInstance();
            for (Map.Entry<Integer, Object> value : row.entrySet()) {
                Prop p = e.props.get(value.getKey());
                if (p == null) continue;
                if (p.field == null) p.field = field(e.type, p.name);
                Object v = p.converter != null ? p.converter.convertToEntityProperty(value.getValue())
                        : fieldValue(p.field.getType(), value.getValue());
                p.field.set(o, v);
            }
            return o;
        } catch (ReflectiveOperationException ex) {
            throw new DbException("Cannot create " + e.name + ": " + ex);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    private static Object fieldValue(Class<?> t, Object v) {
        if (v instanceof Long) {
            long l = (Long) v;
            if (t == int.class || t == Integer.class) return (int) l;
            if (t == boolean.class || t == Boolean.class) return l != 0;
            if (t == short.class || t == Short.class) return (short) l;
            if (t == byte.class || t == Byte.class) return (byte) l;
            if (t == char.class || t == Character.class) return (char) l;
            if (t == Date.class) return new Date(l);
            return l;
        }
        if (v instanceof Double && (t == float.class || t == Float.class)) return ((Double) v).floatValue();
        if (v instanceof List) {
            List<?> list = (List<?>) v;
            return t == String[].class ? list.toArray(new String[0]) : new ArrayList<>(list);
        }
        return v;
    }

    // ---- queries: conditions are predicates over a row's values by property id ----

    static long createBuilder(long store, String entityName) {
        Builder b = new Builder();
        b.entity = entity(get(store), entityName);
        return handle(b);
    }

    static long condition(long builder, int property, Predicate<Object> test) {
        long h = handle((Predicate<Map<Integer, Object>>) row -> test.test(row.get(property)));
        ((Builder) get(builder)).conditions.add(h);
        return h;
    }

    static long combine(long builder, long first, long second, boolean or) {
        Builder b = get(builder);
        Predicate<Map<Integer, Object>> a = get(first);
        Predicate<Map<Integer, Object>> c = get(second);
        b.conditions.remove(Long.valueOf(first));
        b.conditions.remove(Long.valueOf(second));
        release(first);
        release(second);
        long h = handle(or ? a.or(c) : a.and(c));
        b.conditions.add(h);
        return h;
    }

    static long build(long builder) {
        Builder b = get(builder);
        Query q = new Query();
        q.entity = b.entity;
        q.condition = row -> true;
        for (long c : b.conditions) {
            q.condition = q.condition.and(get(c));
            release(c);
        }
        for (int[] order : b.orders) {
            int property = order[0];
            int flags = order[1];
            Comparator<Map<Integer, Object>> next = (x, y) -> compareForOrder(x.get(property), y.get(property), flags);
            q.order = q.order == null ? next : q.order.thenComparing(next);
        }
        return handle(q);
    }

    private static int compareForOrder(Object x, Object y, int flags) {
        if ((flags & OrderFlags.NULLS_ZERO) != 0) {
            if (x == null) x = 0L;
            if (y == null) y = 0L;
        }
        int r;
        if (x == null || y == null) {
            r = x == y ? 0 : x == null ? -1 : 1;
            if ((flags & OrderFlags.NULLS_LAST) != 0) return -r;
        } else {
            r = compare(x, y, (flags & OrderFlags.CASE_SENSITIVE) != 0);
        }
        return (flags & OrderFlags.DESCENDING) != 0 ? -r : r;
    }

    static int compare(Object x, Object y, boolean caseSensitive) {
        if (x instanceof String && y instanceof String) {
            return caseSensitive ? ((String) x).compareTo((String) y) : ((String) x).compareToIgnoreCase((String) y);
        }
        if (x instanceof Long && y instanceof Long) return Long.compare((Long) x, (Long) y);
        return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
    }

    /** The rows a query matches in the cursor's transaction, in id order unless the query orders them. */
    static List<Map<Integer, Object>> matches(long query, long cursor) {
        Query q = get(query);
        List<Map<Integer, Object>> found = new ArrayList<>();
        // Every query scans all rows of the entity in the cursor's transaction; indexes in the
        // model are not used.
        for (Map<Integer, Object> row : rows(get(cursor)).values()) {
            if (q.condition.test(row)) found.add(row);
        }
        if (q.order != null) found.sort(q.order);
        return found;
    }

    static List<Object> find(long query, long cursor, long offset, long limit) {
        List<Map<Integer, Object>> rows = matches(query, cursor);
        int from = (int) Math.min(offset, rows.size());
        int to = limit > 0 ? (int) Math.min(rows.size(), from + limit) : rows.size();
        return entities(((Query) get(query)).entity, rows.subList(from, to));
    }

    static Object findFirst(long query, long cursor, boolean unique) {
        List<Map<Integer, Object>> rows = matches(query, cursor);
        if (unique && rows.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (result count " + rows.size() + ")");
        return rows.isEmpty() ? null : entity(((Query) get(query)).entity, rows.get(0));
    }

    static long[] findIds(long query, long cursor) {
        Query q = get(query);
        return matches(query, cursor).stream().mapToLong(row -> (Long) row.get(q.entity.idProp.id)).toArray();
    }

    static long remove(long query, long cursor) {
        long[] ids = findIds(query, cursor);
        for (long id : ids) delete(cursor, id);
        return ids.length;
    }
}
