package com.sy277.app1.model.main.recommend

/**
 * The banner card of the home feed: the pictures of slider_list_2.
 */
class CP(var data: List<Slider2>)
