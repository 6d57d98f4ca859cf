package unnamed;

public final class TaskHandle {
    public Task task;
    public final String name;

    public TaskHandle(String str) {
        // A null name throws NullPointerException here. task stays null until setTask is called.
        str.getClass();
        this.name = str;
    }

    public final void setTask(Task task) {
        this.task = task;
    }
}
