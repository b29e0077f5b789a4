package app.di;

import java.util.concurrent.Executors;

import provider.ValueProvider;

/**
 * Provides a new logging single-thread executor on each call.
 */
public final class SingleThreadExecutorProvider implements ValueProvider {
	@Override
	public Object get() {
		// Each executor runs its tasks one at a time in submission order, on its own thread.
		return new LoggingExecutor(Executors.newSingleThreadExecutor());
	}

	public static final class Holder {
		public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
	}
}
