// Stands in for the Play-services task continuation: turns a finished task into the next task.
package A1;

public interface a_2 {
    Object b(i_2 task) throws Exception;
}
