package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiRequest;
import api.ApiResult;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** One replacement backend on a free port for the whole test run: ApiRequest reads baseUrl once. */
public final class TestBackend {
    private static BackendServer current;

    public static BackendServer server() {
        if (current == null) {
            current = BackendServer.start(0);
        }
        // Each test's Application sets the app's own address again before the first service call.
        ApiRequest.INSTANCE.setBaseUrl(current.getBaseUrl());
        return current;
    }

    /** Runs block while the server is stopped, then starts a new one on the same port. */
    public static void whileStopped(Runnable block) {
        int port = server().getPort();
        current.stop();
        try {
            block.run();
        } finally {
            current = BackendServer.start(port);
        }
    }

    /** Runs ApiRequest.service(service, block) through {@link #await}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T, V> ApiResult<V> call(Class<T> service, Function2<T, Continuation, Object> block) {
        server();
        return (ApiResult<V>) await(c -> ApiRequest.INSTANCE.service(service, (Function2) block, c));
    }

    /**
     * Runs a suspend call on this (main) thread and idles the main looper until it ends: Retrofit
     * hands its results to the main thread.
     */
    public static Object await(Function1<Continuation<Object>, Object> call) {
        AtomicReference<Object[]> done = new AtomicReference<>();
        Object result = call.invoke(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                done.set(new Object[]{result});
            }
        });
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        long until = System.currentTimeMillis() + 20_000;
        while (done.get() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Object outcome = done.get()[0];
        ResultKt.throwOnFailure(outcome);
        return outcome;
    }
}
