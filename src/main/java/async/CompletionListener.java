package async;

/**
 * Told when a background task (the remote-config fetch) has finished, successfully or not.
 */
public interface CompletionListener {
    void onComplete(TaskResult result);
}
