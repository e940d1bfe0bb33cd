// Stands in for the Play-services task completion source: the side that finishes a task.
package A1;

public class j_2 {
    final i_2 task = new i_2();

    public i_2 getTask() {
        return task;
    }

    public void c(Object result) {
        task.finish(result, null);
    }

    public void b(Exception error) {
        task.finish(null, error);
    }
}
