/*
 * Holds one mutable, non-null String property p, required by the constructor.
 */
package com.sy277.app1.model.game

class GameCollectionImageHeaderVo(
    var p: String
)
