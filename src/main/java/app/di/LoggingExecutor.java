/*
 * Wraps another Executor so each submitted task runs inside SafeRunnable. SafeRunnable catches any
 * Exception the task throws, so it does not reach the delegate's thread; Errors still propagate.
 */
package app.di;

import java.util.concurrent.Executor;

public class LoggingExecutor implements Executor {
	public final Executor delegate;

	public LoggingExecutor(Executor delegate) {
		this.delegate = delegate;
	}

	@Override
	public void execute(Runnable command) {
		this.delegate.execute(new SafeRunnable(command));
	}

	// Runs a task and logs instead of throwing when it fails.
	public static class SafeRunnable implements Runnable {
		public final Runnable delegate;

		public SafeRunnable(Runnable delegate) {
			this.delegate = delegate;
		}

		@Override
		public void run() {
			try {
				this.delegate.run();
			} catch (Exception exception) {
				androidx.appcompat.widget.n_2.l("Executor");
			}
		}
	}
}
