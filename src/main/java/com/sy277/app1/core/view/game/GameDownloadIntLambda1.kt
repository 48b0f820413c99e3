package com.sy277.app1.core.view.game

// No-op callback used when binding the download views
internal object GameDownloadIntLambda1 : Function1<Int, Unit> {
    /**
     * Ignores the value, so the caller gets no reaction to it.
     */
    override fun invoke(value: Int) {
    }
}
