/*
 * Keeps the given diff configuration beside a per-instance executor and a shared static executor
 * and lock, none of which the constructor sets.
 */
package app.diff;

import androidx.recyclerview.widget.j_2;

import java.util.concurrent.Executor;

public final class ListDiffHelper<T> {
    public final j_2<T> mConfig;
    public static final Object sLock = new Object();
    public static Executor sExecutor;
    public Executor mExecutor;

    public ListDiffHelper(j_2<T> config) {
        super();
        this.mConfig = config;
    }
}
