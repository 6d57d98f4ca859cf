/*
 * Holds a required non-null name and a task that setTask can replace.
 */
package unnamed;

public final class TaskHandle {
    public Task task;
    public final String name;

    public TaskHandle(String name) {
        name.getClass();
        this.name = name;
    }

    public final void setTask(Task task) {
        this.task = task;
    }
}
