package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new MutableLiveData; the shared INSTANCE only feeds lazy fields.
 */
public final class ProgressLiveDataFactory extends Lambda implements Function0 {
    public static final ProgressLiveDataFactory INSTANCE = new ProgressLiveDataFactory();

    public Object invoke() {
        return new MutableLiveData();
    }

    public ProgressLiveDataFactory() {
        super(0);
    }
}
