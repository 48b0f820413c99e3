/*
 * Describes one genre tag by id, name, background color and lb_sort, all starting null.
 */
package com.sy277.app1.model.main.recommend

class RecommendGenreVo {
    var genre_id:String? = null//标签ID
    var genre_name:String? = null//标签名称
    var bg_color:String? = null//背景色
    var lb_sort:String? = null
}
