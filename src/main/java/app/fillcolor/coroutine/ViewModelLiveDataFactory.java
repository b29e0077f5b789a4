package app.fillcolor.coroutine;

import androidx.lifecycle.t_2;

import app.kotlinjvm.Lambda;

import je.Function0;

/**
 * Stateless factory: every invoke returns a new t_2, so the single INSTANCE can serve each lazy
 * field.
 */
public final class ViewModelLiveDataFactory extends Lambda implements Function0 {
    public static final ViewModelLiveDataFactory INSTANCE = new ViewModelLiveDataFactory();

    public Object invoke() {
        return new t_2();
    }

    public ViewModelLiveDataFactory() {
        super(0);
    }
}
