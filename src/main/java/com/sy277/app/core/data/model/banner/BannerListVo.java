package com.sy277.app.core.data.model.banner;

import java.util.List;

/**
 * The slides of one banner row, with the game type of the page that shows it.
 */
public class BannerListVo {
    private List<BannerVo> data;
    private int game_type;

    public BannerListVo(List<BannerVo> data, int game_type) {
        // Keeps the caller's list itself, not a copy, so later changes to it show here.
        this.data = data;
        this.game_type = game_type;
    }

    public List<BannerVo> getData() {
        return data;
    }
}
