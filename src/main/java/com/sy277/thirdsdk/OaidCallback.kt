/*
 * Receives the device OAID string once a backend has fetched it.
 */
package com.sy277.thirdsdk

interface OaidCallback {
    fun callback(oaid:String)
}
