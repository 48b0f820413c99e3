/*
 * Captures the generic type List<? extends KefuItemBean> so Gson can deserialize the help-group
 * JSON array.
 */
package com.sy277.app.core.view.kefu;

import com.google.gson.reflect.TypeToken;
import com.sy277.app.core.data.model.kefu.KefuItemBean;

import java.util.List;

final class KefuItemListTypeToken extends TypeToken<List<? extends KefuItemBean>> {
}
