/*
 * Pool of reusable objects, capped by maxPoolSize. acquire and release each run while holding the
 * same lock object, so concurrent calls to these two methods on one pool are serialized.
 */
package app.pool;

import r.f_2;

/**
 * <p>
 * 同步对象池
 * <p>
 */
public class SynchronizedObjectPool<T> extends f_2 {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    
    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }

    
    @Override
    public boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
