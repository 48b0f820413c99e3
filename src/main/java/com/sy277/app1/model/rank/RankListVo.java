package com.sy277.app1.model.rank;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The two rankings of the ranking answer: newest games and best benefits.
 */
public class RankListVo {
    /**
     * Either ranking is null when the answer lacks it; callers must check.
     */
    private RankData ranking_new;
    private RankData ranking_benefits;

    public RankData getRanking_new() {
        return ranking_new;
    }

    public RankData getRanking_benefits() {
        return ranking_benefits;
    }

    /** One ranking: its title and its games, best first. */
    public static class RankData {
        private String title;
        /**
         * May be null; the order as received is the ranking order.
         */
        private List<GameInfoVo> list;

        public String getTitle() {
            return title;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}
