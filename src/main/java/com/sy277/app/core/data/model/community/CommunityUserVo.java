package com.sy277.app.core.data.model.community;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of community_info: a user's community card (nickname, icon, level) for their home page.
 */
public class CommunityUserVo extends BaseVo {
    private CommunityInfoVo data;

    /**
     * null when the answer carries no data; check before reading.
     */
    public CommunityInfoVo getData() {
        return data;
    }
}
