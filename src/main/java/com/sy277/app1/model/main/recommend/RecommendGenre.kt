package com.sy277.app1.model.main.recommend

/**
 * The genre block of the home page: its title and the genre tags.
 */
class RecommendGenre {
    /**
     * Both stay null when the answer leaves them out.
     */
    var title: String? = null
    var list: List<RecommendGenreVo>? = null
}
