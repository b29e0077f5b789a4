package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless factory: every invoke returns a new MutableLiveData, so the single INSTANCE can serve
 * each lazy field.
 */
public final class ViewModelLiveDataFactory extends Lambda implements Function0 {
    public static final ViewModelLiveDataFactory INSTANCE = new ViewModelLiveDataFactory();

    public Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelLiveDataFactory() {
        super(0);
    }
}
