package async;

/**
 * Outcome of a finished background task.
 */
public interface TaskResult {
    boolean isSuccessful();
}
