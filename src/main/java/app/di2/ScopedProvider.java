/*
 * Wraps a delegate a_2 so that every get after the first returns the first result, and the
 * delegate field is cleared once that result is stored. checkSameInstance covers the case where
 * the delegate re-enters get on the same thread.
 */
package app.di2;

import xd.a_2;

/**
 * A provider implementation which memoizes the result of {@code delegate}. Uses
 * {@code volatile} and double-check idiom.
 */
public final class ScopedProvider<T> implements a_2<T> {

    /**
     * Passes newInstance through unless result already holds a different object, which can happen
     * only if a nested get stored a value during the outer delegate call.
     */
    public static Object checkSameInstance(Object result, Object newInstance) {
        if (result != UNINITIALIZED &&
                result != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + result
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * Sentinel meaning that no value is stored yet; all checks against it compare by identity.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile a_2<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(a_2<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Value is read again because a re-entrant get on this thread may have stored
                    // one, as synchronized is reentrant. For example, if the inner call stores A
                    // and the outer delegate call returns B, this throws.
                    checkSameInstance(value, result);
                    value = result;
                    // The delegate is not needed once value is set, so the reference is dropped
                    // and can be collected.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
