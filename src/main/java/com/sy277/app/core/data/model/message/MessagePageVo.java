package com.sy277.app.core.data.model.message;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.db.table.message.MessageVo;

import java.util.List;

/**
 * A page of the user's messages (message_list), newest first, in the form they are kept on the
 * device.
 */
public class MessagePageVo extends BaseVo {
    /**
     * Null when the answer carries no data, so check before iterating.
     */
    private List<MessageVo> data;

    public List<MessageVo> getData() {
        return data;
    }
}
