/*
 * Holds the app's single ObjectBox store and hands out typed boxes for messages, search history,
 * downloads and accounts. init must run before any box getter, because reading the lateinit store
 * earlier throws UninitializedPropertyAccessException. Each getter asks the store for its box on
 * every access.
 */
package com.sy277.app.db

import android.app.Application
import com.sy277.app.MyObjectBox
import com.sy277.app.db.table.message.MessageVo
import com.sy277.app.db.table.search.SearchGameVo
import com.sy277.app.download.DownBeanVo
import com.sy277.v25.data.AccountInfo
import io.objectbox.Box
import io.objectbox.BoxStore

object DBUtils {
    lateinit var box: BoxStore

    fun init(app: Application) {
        box = MyObjectBox.builder().androidContext(app).build()
    }

    val messageBox: Box<MessageVo?>
        get() = box.boxFor(MessageVo::class.java)
    val searchBox: Box<SearchGameVo?>
        get() = box.boxFor(SearchGameVo::class.java)
    val downBox: Box<DownBeanVo?>
        get() = box.boxFor(DownBeanVo::class.java)
    val accountBox: Box<AccountInfo?>
        get() = box.boxFor(AccountInfo::class.java)
}
