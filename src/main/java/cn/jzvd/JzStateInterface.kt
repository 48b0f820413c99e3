/*
 * Callback with one hook, onReady, for code that must act once something is ready.
 */
package cn.jzvd

interface JzStateInterface {
    fun onReady()
}
