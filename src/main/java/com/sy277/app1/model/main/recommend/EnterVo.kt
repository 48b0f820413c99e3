package com.sy277.app1.model.main.recommend

/**
 * The list is non-null, so it must always be supplied at construction.
 */
class EnterVo(
    var data: List<IconMenuListItem>
) {
    /** The home feed's entry row, which shows fixed buttons and carries no menu items. */
    constructor() : this(emptyList())
}
