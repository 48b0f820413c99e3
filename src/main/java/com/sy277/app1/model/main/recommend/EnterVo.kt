package com.sy277.app1.model.main.recommend

/**
 * The list is non-null, so it must always be supplied at construction.
 */
class EnterVo(
    var data: List<IconMenuListItem>
)
