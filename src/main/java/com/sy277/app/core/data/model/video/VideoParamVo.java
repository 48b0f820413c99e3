package com.sy277.app.core.data.model.video;

/**
 * The video part of a jump param: the address of the video to play.
 */
public class VideoParamVo {
    /**
     * The field name is the key it is read from; renaming it loses the address.
     */
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
