package com.sy277.app1.model.main.recommend

/**
 * The genre row of a feed: its title and the genres.
 */
class RMFLVo(var title: String, var data: List<RecommendGenreVo>)
