package com.sy277.app.base.holder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the list rows; findView and findViewById look a child up in the row.
 */
public class AbsHolder extends RecyclerView.ViewHolder {
    public AbsHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        // The cast is unchecked. A wrong T fails with ClassCastException where the result is
        // assigned, not here.
        return (T) itemView.findViewById(id);
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        // View.findViewById is already generic, so no cast is needed.
        return itemView.findViewById(id);
    }
}
