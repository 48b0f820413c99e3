/*
 * Wraps a list of ExtendsBannerVo that starts as an empty ArrayList rather than null.
 */
package com.sy277.app1.model.me

import java.util.ArrayList

class ExtendsDataVo {
    var user_banner: List<ExtendsBannerVo>? = ArrayList()
}
