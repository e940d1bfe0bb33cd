// Stands in for the Play-services task: a result or an error that arrives once, with continuations.
package A1;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final List<Runnable> whenDone = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    i_2() {
    }

    /** Whether the task finished with a result. */
    public synchronized boolean m() {
        return done && error == null;
    }

    /** Whether the task was cancelled; nothing here cancels a task. */
    public boolean k() {
        return false;
    }

    /** The error the task failed with, or null. */
    public synchronized Exception i() {
        return error;
    }

    public synchronized Object getResult() {
        return result;
    }

    /**
     * Runs the continuation once this task is done; the returned task follows the task that the
     * continuation gives back, or fails with what the continuation threw.
     */
    public i_2 g(a_2 continuation) {
        j_2 next = new j_2();
        onDone(() -> {
            try {
                i_2 following = (i_2) continuation.b(this);
                following.onDone(() -> next.task.finish(following.result, following.error));
            } catch (Exception e) {
                next.b(e);
            }
        });
        return next.getTask();
    }

    void finish(Object result, Exception error) {
        List<Runnable> waiting;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            this.result = result;
            this.error = error;
            waiting = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void onDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                whenDone.add(r);
                return;
            }
        }
        r.run();
    }
}
