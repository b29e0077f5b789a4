package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new MutableLiveData; the shared INSTANCE only feeds lazy fields.
 */
public final class OutputLiveDataFactory extends Lambda implements Function0 {
    public static final OutputLiveDataFactory INSTANCE = new OutputLiveDataFactory();

    public Object invoke() {
        return new MutableLiveData();
    }

    public OutputLiveDataFactory() {
        super(0);
    }
}
