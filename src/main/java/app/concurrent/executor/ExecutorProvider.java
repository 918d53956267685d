/*
 * Lazily creates one process-wide holder of a DefaultExecutorSupplier, so every caller of
 * getInstance shares the same executors.
 */
package app.concurrent.executor;

public class ExecutorProvider {

    private static ExecutorProvider instance;
    private final ExecutorSupplier executorSupplier;

    private ExecutorProvider() {
        this.executorSupplier = new DefaultExecutorSupplier();
    }

    public static ExecutorProvider getInstance() {
        if (instance == null) {
            synchronized (ExecutorProvider.class) {
                // Checked again inside the class lock so that two racing threads still create only
                // one instance.
                if (instance == null) {
                    instance = new ExecutorProvider();
                }
            }
        }
        return instance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return this.executorSupplier;
    }

}
