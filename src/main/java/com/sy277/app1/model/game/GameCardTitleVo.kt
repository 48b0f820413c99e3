/*
 * Declares an empty class with no properties or constructor parameters.
 */
package com.sy277.app1.model.game

class GameCardTitleVo
