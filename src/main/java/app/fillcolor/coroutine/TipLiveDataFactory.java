package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new MutableLiveData; the shared INSTANCE only feeds lazy fields.
 */
public final class TipLiveDataFactory extends Lambda implements Function0 {
    public static final TipLiveDataFactory INSTANCE = new TipLiveDataFactory();

    public Object invoke() {
        return new MutableLiveData();
    }

    public TipLiveDataFactory() {
        super(0);
    }
}
