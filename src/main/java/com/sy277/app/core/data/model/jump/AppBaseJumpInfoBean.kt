package com.sy277.app.core.data.model.jump

/**
 * A jump target as the server sends it: page_type names the page, param carries its arguments.
 * AppJumpAction dispatches on it; every default lets Gson fill a bean that omits keys.
 */
open class AppBaseJumpInfoBean(
    var page_type: String? = null,
    var param: ParamBean? = null
) {

    /**
     * Arguments of a jump; each page type reads only its own keys.
     */
    class ParamBean {
        /**
         * Int keys default to 0, so a page reading gameid cannot tell an absent key from an id of
         * 0.
         */
        var gameid: Int = 0
        var game_type: Int = 0
        var game_list_id: String? = null
        var page_id: Int = 0
        var trial_list: Int = 0
        var trial_id: String? = null
        var target_url: String? = null
        var browser_url: String? = null
        /**
         * newsid and news_id are distinct fields; Gson fills each only from its own exact key.
         */
        var newsid: String? = null
        var news_id: String? = null
        var share_title: String? = null
        var share_text: String? = null
        var share_target_url: String? = null
        var share_image: String? = null
        var genre_id: Int = 0
        var discount_eid: Int = 0
        var video_param: com.sy277.app.core.data.model.video.VideoParamVo? = null
    }
}
