package com.sy277.app.push;

/**
 * Where the push client id is kept: the push SDK's id, once it has one, is stored in the
 * preferences SP_PUSH_SERVICE under PUSH_CLIENT_ID, and every request sends it as client_id.
 */
public class PushIntentService {
    /**
     * Both names locate the stored id. Changing either loses the id already kept.
     */
    public static final String SP_PUSH_SERVICE = "SP_PUSH_SERVICE";
    public static final String PUSH_CLIENT_ID = "PUSH_CLIENT_ID";
}
