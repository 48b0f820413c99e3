package com.sy277.app.core.data.model.community.task;

/**
 * One row of the task centre: its id (what a tap does), icon, title, description, an optional tag
 * and its status as TaskItemHolder shows it (0 not done, 1 done, -1 take part).
 */
public class TaskInfoVo {
    private final int taskId;
    /**
     * iconRes is an int, unlike TaskItemVo's String task_icon.
     */
    private final int iconRes;
    private final String taskTitle;
    private final String taskDescription;
    private String taskTag;
    private int taskStatus;

    /**
     * Status is not a constructor argument. It starts at 0 (not done) until setTaskStatus is
     * called.
     */
    public TaskInfoVo(int taskId, int iconRes, String taskTitle, String taskDescription) {
        this.taskId = taskId;
        this.iconRes = iconRes;
        this.taskTitle = taskTitle;
        this.taskDescription = taskDescription;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * Returns this, so the status can be set in the same expression that builds the row.
     */
    public TaskInfoVo setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
        return this;
    }
}
