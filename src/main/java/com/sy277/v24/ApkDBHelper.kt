package com.sy277.v24

import com.sy277.app.db.DBUtils
import io.objectbox.Box

/**
 * The games whose package installs without split APKs (common_api's need_spit_apk), kept in
 * the NoSplitApkModel box.
 */
class ApkDBHelper private constructor() {

    /**
     * The box is looked up again on every access, through DBUtils.box.
     */
    private val box: Box<NoSplitApkModel>
        get() = DBUtils.box.boxFor(NoSplitApkModel::class.java)

    /**
     * Adds each game id that is not stored yet.
     */
    fun insert(gameIds: List<Int>) {
        for (gameId in gameIds) {
            // Checking before each put keeps one row per game id. Duplicates within gameIds are
            // skipped too, and an empty list changes nothing.
            if (box.query(NoSplitApkModel_.gameId.equal(gameId.toLong())).build().count() == 0L) {
                val model = NoSplitApkModel()
                model.gameId = gameId
                box.put(model)
            }
        }
    }

    /**
     * True when the game is not among the stored ones, so its package needs the split-APK check.
     */
    fun checkNeed(gameId: Int): Boolean {
        return box.query(NoSplitApkModel_.gameId.equal(gameId.toLong())).build().count() == 0L
    }

    companion object {
        /**
         * Created on the first getInstance call, then shared.
         */
        private val helper: ApkDBHelper by lazy { ApkDBHelper() }

        fun getInstance(): ApkDBHelper = helper
    }
}
