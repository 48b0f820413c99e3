/*
 * Compose Modifier helpers. Three custom layouts take the parent's full maximum size and place the
 * child centred, horizontally centred, or at the right edge. Two helpers paint rounded gradient
 * backgrounds, and one sets a size in dp.
 */
package com.generic.sa.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

/*
  对子控件进行相对位置布局
 */

fun Modifier.centerInParent(): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The layout reports the maximum constraints, not the child's size, so the child is placed
        // within all of the space it was offered.
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            // Offsets are half of the leftover space. For example, maxWidth 300 and a child width
            // of 100 give x=100; an odd leftover rounds down.
            placeable.place(
                (constraints.maxWidth - placeable.width) / 2,
                (constraints.maxHeight - placeable.height) / 2
            )
        }
    }

fun Modifier.centerHorizontalInParent(): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            // Only x is centred; the child sits on the top edge.
            placeable.place((constraints.maxWidth - placeable.width) / 2, 0)
        }
    }

//默认 水平右对齐 垂直居中
fun Modifier.endInParent(verticalCenter: Boolean = true): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            // The child's right edge touches the parent's right edge: 300-100 gives x=200. When
            // verticalCenter is false, the child sits at the top.
            placeable.place(
                constraints.maxWidth - placeable.width,
                if (verticalCenter) (constraints.maxHeight - placeable.height) / 2 else 0
            )
        }
    }

/**
 * Three-stop diagonal gradient whose last stop is transparent by default, so the fill fades out
 * towards the bottom-right corner.
 */
fun Modifier.gradientShape2(
    start: Color = Color(0xFFFF9B28),
    mid: Color = Color(0xABFFC628),
    end: Color = Color.Transparent,
    cornerRadius: Int = 4,
): Modifier = this.background(
    brush = Brush.linearGradient(
        listOf(
            start,
            mid,
            end
        )
    ), shape = RoundedCornerShape(cornerRadius.dp)
)

/**
 * Two-stop variant of the diagonal gradient with the same corner radius in dp.
 */
fun Modifier.gradientShape(
    start: Color = Color(0xFFF044F8),
    end: Color = Color(0xFFFD0209),
    cornerRadius: Int = 4,
): Modifier = this.background(
    brush = Brush.linearGradient(
        listOf(
            start,
            end
        )
    ), shape = RoundedCornerShape(cornerRadius.dp)
)

/**
 * Both values are in dp, with a default of 40 by 8.
 */
fun Modifier.wh(
    w: Int = 40,
    h: Int = 8,
): Modifier = this.size(w.dp, h.dp)
