/*
 * Subclass of BaseRepository adding one method, test, taking no arguments.
 */
package com.sy277.app.core.data.repository.kefu

import com.sy277.app.core.data.BaseRepository

class TestRepository : BaseRepository() {
    fun test() {
    }
}
