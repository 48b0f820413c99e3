/*
 * Holds one home index answer: the BaseVo envelope plus a DataBean whose lists, highest id and
 * sign-in flag callers read through plain getters. Nothing in either class sets a field, so any
 * key the payload leaves out reads as null (lists, string) or 0 (max_gameid). Callers should
 * null-check each list before use, since pages after the first lack most of them.
 */
package com.sy277.app.core.data.model.mainpage;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.banner.BannerVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameVo;

import java.util.List;

/**
 * Answer of the bt/cg/h5/dj_game_index apis: one page of selected games and, on the first page,
 * the banner, played, boutique, hot and newest lists, the highest game id and today's sign-in flag.
 */
public class HomeGameIndexVo extends BaseVo {
    /**
     * Null until the payload is read into it; getData returns it as is, with no empty fallback.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameInfoVo> selected_list;
        private List<BannerVo> slider_list;
        private List<GameInfoVo> play_list;
        private List<BoutiqueGameVo> recommend_list;
        private List<GameInfoVo> hot_list;
        private List<GameInfoVo> newest_list;
        /**
         * An int, so an absent key reads as 0 rather than null.
         */
        private int max_gameid;
        /**
         * Kept as the raw string the server sends; this class does not turn it into a boolean.
         */
        private String user_today_signed;

        public List<GameInfoVo> getSelected_list() {
            return selected_list;
        }

        public List<BannerVo> getSlider_list() {
            return slider_list;
        }

        public List<GameInfoVo> getPlay_list() {
            return play_list;
        }

        public List<BoutiqueGameVo> getRecommend_list() {
            return recommend_list;
        }

        public List<GameInfoVo> getHot_list() {
            return hot_list;
        }

        public List<GameInfoVo> getNewest_list() {
            return newest_list;
        }

        public int getMax_gameid() {
            return max_gameid;
        }

        public String getUser_today_signed() {
            return user_today_signed;
        }
    }
}
