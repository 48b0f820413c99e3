/*
 * Empty marker type with no fields, so it carries no data.
 */
package com.sy277.app1.model.main.recommend

class BottomVo
