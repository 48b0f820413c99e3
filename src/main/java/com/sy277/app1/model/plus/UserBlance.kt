/*
 * Holds two nullable Int fields that both start at zero.
 */
package com.sy277.app1.model.plus

class UserBlance {
    var is_special: Int? = 0
    var integral: Int? = 0//可用积分
}
