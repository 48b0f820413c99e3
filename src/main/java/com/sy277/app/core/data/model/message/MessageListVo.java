package com.sy277.app.core.data.model.message;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of msg_kefumsg, the customer-service messages after a given id; its callers read only
 * the envelope.
 */
public class MessageListVo extends BaseVo {
}
