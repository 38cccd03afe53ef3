package com.zalralix.lib.themes;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.swt.widgets.Display;

/**
 * A thread of its own that owns an SWT display; test bodies run on it, as on the client's user
 * interface thread.
 */
public final class McUiThread implements AutoCloseable {

	/**
	 * A test body that may throw.
	 */
	public interface MiBody {
		void run() throws Exception;
	}

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public McUiThread() throws Exception {
		// the launcher's part: Eclipse sets osgi.os from os.name
		System.setProperty("osgi.os", "linux");
		run(() -> new Display());
	}

	public void run(final MiBody body) throws Exception {
		try {
			this.executor.submit(() -> {
				body.run();
				return null;
			}).get();
		} catch (final ExecutionException e) {
			if (e.getCause() instanceof Error) {
				throw (Error)e.getCause();
			}
			throw (Exception)e.getCause();
		}
	}

	@Override
	public void close() throws Exception {
		run(() -> Display.getCurrent().dispose());
		this.executor.shutdown();
	}
}
