package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new MutableLiveData; the shared INSTANCE only feeds lazy fields.
 */
public final class StateLiveDataFactory extends Lambda implements Function0 {
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public Object invoke() {
        return new MutableLiveData();
    }

    public StateLiveDataFactory() {
        super(0);
    }
}
