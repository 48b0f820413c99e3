/*
 * Callback that receives the task item once its dialog's confirm button is pressed.
 */
package com.sy277.app.core.view.community.task.dialog;

import com.sy277.app.core.data.model.community.task.TaskItemVo;

public interface OnTaskClickListener {
    void onClick(TaskItemVo.DataBean taskBean);
}
