/*
 * Shared colour and corner-shape constants for the screens; many colour names repeat the hex
 * digits of their ARGB value.
 */
package com.sy277.jp

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val CF3 = Color(0xFFF3F3F3)
val C2 = Color(0xFF222222)
val C6 = Color(0xFF666666)
val C9 = Color(0xFF999999)
val C3 = Color(0xFF333333)
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val CA96B24 = Color(0xFFA96B24)
val CFF2B2B = Color(0xFFFF2B2B)
val CDC8D0B = Color(0xFFDC8D0B)
val CDC8D0B2 = Color(0x80DC8D0B)//0x80DC8D0B 0.5
val CFF1414 = Color(0xFFFF1414)
val C6A3A03 = Color(0xFF6A3A03)
val CE59B37 = Color(0xFFE59B37)
val CFEFAF3 = Color(0xFFFEFAF3)
val CFFB43A = Color(0xFFFFB43A)
val CMain = Color(0xFF288DFF)
val CC = Color(0xFFCCCCCC)

/**
 * An Int passed to RoundedCornerShape is a percent, so 50 rounds each corner by half the shorter
 * side, giving pill-shaped ends, or a circle on a square.
 */
val RCS = RoundedCornerShape(50)
val RCS22 = RoundedCornerShape(22.dp)
val RCS15 = RoundedCornerShape(15.dp)
val RCS10 = RoundedCornerShape(10.dp)
val RCS7 = RoundedCornerShape(7.dp)
val RCS5 = RoundedCornerShape(5.dp)
