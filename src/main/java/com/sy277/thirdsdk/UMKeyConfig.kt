/*
 * setKey switches key only for ByteDance; Official leaves the current value unchanged.
 */
package com.sy277.thirdsdk

object UMKeyConfig {
    var key = "YOUR_UMENG_APP_KEY"

    enum class Type{
        Official,ByteDance
    }

    fun setKey(t:Type){
        if(t==Type.ByteDance){
            key= "YOUR_UMENG_BYTEDANCE_APP_KEY"
        }
    }
}
