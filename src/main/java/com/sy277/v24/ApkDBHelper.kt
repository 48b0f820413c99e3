package com.sy277.v24

import com.sy277.app.db.DBUtils

/**
 * Keeps the ids of the games whose download installs as a single APK (the server's
 * need_spit_apk list of common_api) in the NoSplitApkModel box.
 */
class ApkDBHelper private constructor() {

    private val box get() = DBUtils.box.boxFor(NoSplitApkModel::class.java)

    /** Adds the ids not stored yet. */
    fun insert(gameIds: List<Int>) {
        val models = gameIds.distinct().filter { !contains(it) }.map {
            NoSplitApkModel().apply { gameId = it }
        }
        if (models.isNotEmpty()) box.put(models)
    }

    /** True when the game is not in the single-APK list, so its download may hold split APKs. */
    fun checkNeed(gameId: Int): Boolean = !contains(gameId)

    private fun contains(gameId: Int): Boolean =
        box.query(NoSplitApkModel_.gameId.equal(gameId.toLong())).build().findFirst() != null

    companion object {
        private val instance by lazy { ApkDBHelper() }

        fun getInstance(): ApkDBHelper = instance
    }
}
