package app.fillcolor.coroutine;

import androidx.lifecycle.t_2;

import app.kotlinjvm.Lambda;

import je.Function0;

/**
 * Each invoke builds a new t_2; the shared INSTANCE only feeds lazy fields.
 */
public final class OutputLiveDataFactory extends Lambda implements Function0 {
    public static final OutputLiveDataFactory INSTANCE = new OutputLiveDataFactory();

    public Object invoke() {
        return new t_2();
    }

    public OutputLiveDataFactory() {
        super(0);
    }
}
