/*
 * Carries one mutable event name, and two events are equal when their names match.
 */
package com.sy277.app.bus

data class LoginEvent(var eventName:String)
