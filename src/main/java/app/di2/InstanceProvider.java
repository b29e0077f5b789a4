package app.di2;

import xd.a_2;

public final class InstanceProvider<T> implements a_2 {
    public final T value;

    /**
     * @param value The value "provided" by the instance provider.
     */
    public InstanceProvider(final T value) {
        this.value = value;
    }

    @Override
    public T get() {
        // Returns the same instance on every call, including null.
        return value;
    }
}
