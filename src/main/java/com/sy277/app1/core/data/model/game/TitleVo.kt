/*
 * Declares TitleVo as an empty class with no fields or members.
 */
package com.sy277.app1.core.data.model.game

class TitleVo {
}
