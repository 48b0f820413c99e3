// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi; the served WeChat SDK has
// another package): the handle share requests go through.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    /** True when WeChat took the request. */
    boolean sendReq(SendMessageToWX.Req req);
}
