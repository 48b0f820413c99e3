package com.sy277.app.core.data.model.game.detail;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The activity tab of a game's detail page: the game's activities.
 */
public class GameActivityVo {
    private List<GameInfoVo.ActivityBean> activity;

    public List<GameInfoVo.ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<GameInfoVo.ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * Zero when activity is null, so callers can ask for a size before the list is set.
     */
    public int getItemCount() {
        return activity == null ? 0 : activity.size();
    }
}
