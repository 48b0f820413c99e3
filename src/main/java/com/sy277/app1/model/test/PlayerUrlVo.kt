package com.sy277.app1.model.test

/**
 * A table plaque of tp_type 4: a video the feed plays in place.
 */
class PlayerUrlVo(var url: String)
