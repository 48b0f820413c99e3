/*
 * Models a BaseVo response whose payload, data, is a DataBean holding a title, two s_best title
 * strings, a list of GameInfoVo and a nested DataIndexPage under index_page_hot. DataIndexPage
 * repeats those title fields and the list, and adds alias, one SearchJumpInfoVo in s_best_pic and
 * a list of them in s_best. SearchJumpInfoVo extends AppJumpInfoBean with its own read-only
 * fields. Every field starts as null, or 0 for t_type, and no method here derives or validates a
 * value.
 */
package com.sy277.app.core.data.model.game.search;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.data.model.jump.AppJumpInfoBean;

import java.util.List;

public class GameSearchDataVo extends BaseVo {
    /**
     * Static nested, so it can be created without a GameSearchDataVo instance. Its fields other
     * than s_best_pic, list and s_best are package-private, so classes in this package can read
     * them without the getters.
     */
    public static class DataIndexPage {

        String title;
        String s_best_title;
        String s_best_title_show;
        private SearchJumpInfoVo s_best_pic;
        String alias;
        private List<GameInfoVo> list;
        private List<SearchJumpInfoVo> s_best;

        public String getTitle() {
            return title;
        }

        public String getS_best_title() {
            return s_best_title;
        }

        public String getS_best_title_show() {
            return s_best_title_show;
        }

        public SearchJumpInfoVo getS_best_pic() {
            return s_best_pic;
        }

        public String getAlias() {
            return alias;
        }

        public List<GameInfoVo> getList() {
            return list;
        }

        /**
         * Returns the stored list, not a copy; it is null until setS_best is called.
         */
        public List<SearchJumpInfoVo> getS_best() {
            return s_best;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setS_best_title(String s_best_title) {
            this.s_best_title = s_best_title;
        }

        public void setS_best_title_show(String s_best_title_show) {
            this.s_best_title_show = s_best_title_show;
        }

        public void setS_best_pic(SearchJumpInfoVo s_best_pic) {
            this.s_best_pic = s_best_pic;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setList(List<GameInfoVo> list) {
            this.list = list;
        }

        public void setS_best(List<SearchJumpInfoVo> s_best) {
            this.s_best = s_best;
        }
    }

    public static class DataBean {

        String title;
        String s_best_title;
        String s_best_title_show;
        List<GameInfoVo> list;
        /**
         * Nests a DataIndexPage, so the same title and list fields appear at two levels, and each
         * level holds its own values.
         */
        DataIndexPage index_page_hot;

        public DataIndexPage getIndex_page_hot() {
            return index_page_hot;
        }

        public void setIndex_page_hot(DataIndexPage index_page_hot) {
            this.index_page_hot = index_page_hot;
        }

        public String getTitle() {
            return title;
        }

        public String getS_best_title() {
            return s_best_title;
        }

        public String getS_best_title_show() {
            return s_best_title_show;
        }

        public List<GameInfoVo> getList() {
            return list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setS_best_title(String s_best_title) {
            this.s_best_title = s_best_title;
        }

        public void setS_best_title_show(String s_best_title_show) {
            this.s_best_title_show = s_best_title_show;
        }

        public void setList(List<GameInfoVo> list) {
            this.list = list;
        }
    }

    /**
     * Has a getter but no setter, so no method shown assigns it; getData returns null unless the
     * field is set by some other means.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class SearchJumpInfoVo extends AppJumpInfoBean {

        /**
         * These six fields have getters only, and the constructor does not set them, so after
         * construction they stay null and t_type stays 0.
         */
        private String title;
        private String title2;
        private int t_type;
        private String client_type;
        private String jump_target;
        private String game_type;

        public String getClient_type() {
            return client_type;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getJump_target() {
            return jump_target;
        }

        public int getT_type() {
            return t_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }

        /**
         * Hands paramUrl and paramBean straight to the AppJumpInfoBean constructor and does
         * nothing else.
         */
        public SearchJumpInfoVo(String paramUrl, AppBaseJumpInfoBean.ParamBean paramBean) {
            super(paramUrl, paramBean);
        }
    }
}
