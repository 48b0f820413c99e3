/*
 * Draws the membership card shown as one lazy-list item: a background picture, a round avatar, the
 * nickname and a status line, plus a badge and two corner images for positive levels. vipLevel
 * drives every branch. It picks the background, the text colors, the badge text, the corner image,
 * and whether the status line shows an expiry date taken from et or etVip. Children sit in a
 * ConstraintLayout around two shared refs, the avatar and the nickname, which the other texts and
 * the badge link to.
 */
package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter.Companion.DefaultTransform
import coil.request.ImageRequest
import com.sy277.app.core.data.model.user.UserInfoVo
import com.sy277.app.R
import com.sy277.app1.parseTime
import com.sy277.jp.White

/**
 * The four values are fixed at construction. et is read only by the level 1 status line, and etVip
 * only by the level 2 one.
 */
class PlusScreenItemContent(
    private val vipLevel: Int,
    private val user: UserInfoVo.DataBean,
    private val et: Long,
    private val etVip: Long
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        // The card is 96dp high, inset 15dp on each side and 14dp from the top, and fills the
        // remaining width.
        val modifier = Modifier.padding(horizontal = 15.dp).padding(top = 14.dp).fillMaxWidth().height(96.dp)
        val vipLevel1 = vipLevel
        ConstraintLayout(modifier = modifier) {
            // Only the first two generated refs are used by name. The badge, the corner images and
            // the status line create their own refs inline.
            val refs = createRefs()
            val headIconRef = refs.component1()
            val nickNameRef = refs.component2()
            // This child has no constraints and fills the card. Because it is declared first, it
            // is drawn beneath everything after it. Levels 1 and 2 have their own drawables; 0,
            // negative and higher levels fall back to bg0.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = ImageRequest.Builder(LocalContext.current).data(
                    when (vipLevel1) {
                        1 -> R.drawable.svg_ic_bg1
                        2 -> R.drawable.svg_ic_bg2
                        else -> R.drawable.svg_ic_bg0
                    }
                ).build(),
                filterQuality = DrawScope.DefaultFilterQuality,
                colorFilter = null,
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                transform = DefaultTransform,
            )
            // The nickname sits 5dp after the avatar, top-aligned with it. headIconRef gets its
            // links further down, which is allowed because all links are solved together. A null
            // nickname shows "player". The text is dark gray only at level 0 and white otherwise,
            // including for negative levels.
            Text(
                modifier = Modifier.constrainAs(nickNameRef) {
                    start.linkTo(headIconRef.end, 5.dp)
                    top.linkTo(headIconRef.top)
                },
                fontSize = 16.sp,
                maxLines = Int.MAX_VALUE,
                softWrap = true,
                fontFamily = null,
                text = user.user_nickname ?: "player",
                fontWeight = FontWeight.Bold,
                color = if (vipLevel1 == 0) Color(0xFF555555) else White,
                lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                fontStyle = null,
                onTextLayout = {},
                textDecoration = null,
                textAlign = null,
                letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
            )

            // The badge and both corner images exist only for positive levels, so level 0 and
            // negative levels show none of them.
            if (vipLevel1 > 0) {
                // A 53x16dp white rounded pill placed 5dp after the nickname. Linking both its top
                // and bottom centers it vertically on the nickname. Level 1 shows plus_normal in
                // one color, and every higher level shows plusvip in another.
                Text(
                    modifier = Modifier.constrainAs(createRef()) {
                        start.linkTo(nickNameRef.end, 5.dp)
                        top.linkTo(nickNameRef.top)
                        bottom.linkTo(nickNameRef.bottom)
                    }.width(53.dp).height(16.dp).background(White, RoundedCornerShape(8.dp)),
                    fontSize = 10.sp,
                    softWrap = true,
                    fontFamily = null,
                    text = stringResource(id = when (vipLevel1) {
                        1 -> R.string.plus_normal
                        else -> R.string.plusvip
                    }),
                    textAlign = TextAlign.Center,
                    fontWeight = null,
                    color = Color(
                        when (vipLevel1) {
                            1 -> 0xFF3D6DE5
                            else -> 0xFF9E6B13
                        }
                    ),
                    lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                    fontStyle = null,
                    onTextLayout = {},
                    textDecoration = null,
                    letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
                )
                // The negative margin lifts this image 10dp above the card's top edge at the
                // right-hand side.
                Image(
                    modifier = Modifier.width(59.dp).height(65.dp).constrainAs(createRef()) {
                        top.linkTo(parent.top, (-10).dp)
                        end.linkTo(parent.end)
                    },
                    painter = painterResource(id = R.drawable.plus_icon),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
                // Only its end is linked, so it has no vertical constraint and shares the right
                // edge with plus_icon. Level 1 uses the plus_normal mipmap, and any higher level
                // uses plus_vip.
                Image(
                    modifier = Modifier.constrainAs(createRef()) {
                        end.linkTo(parent.end)
                    }.width(53.dp).height(68.dp),
                    painter = painterResource(
                        id = when (vipLevel1) {
                            1 -> R.mipmap.plus_normal
                            else -> R.mipmap.plus_vip
                        }
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
            // A 53dp avatar centered vertically on the left. The clip comes before the border, so
            // the 1dp white ring follows the circle. Only an empty user_icon switches to the
            // ic_user_login placeholder; a null icon is passed on as null data.
            AsyncImage(
                modifier = Modifier.constrainAs(headIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.size(53.dp).clip(CircleShape).border(
                    1.dp,
                    White,
                    CircleShape
                ),
                model = ImageRequest.Builder(LocalContext.current).data(
                    if (user.user_icon?.isEmpty() == true) R.mipmap.ic_user_login else user.user_icon
                ).build(),
                filterQuality = DrawScope.DefaultFilterQuality,
                colorFilter = null,
                contentDescription = null,
                transform = DefaultTransform,
            )
            // The status line sits 11dp below the nickname and starts at the same x. For example,
            // level 2 shows the huiyuandaoqi label, a full-width colon and etVip formatted as
            // yyyy-MM-dd. Levels 0, negative and 3 or higher all show the not-opened message, even
            // though level 3 still gets a badge.
            Text(
                modifier = Modifier.constrainAs(createRef()) {
                    start.linkTo(nickNameRef.start)
                    top.linkTo(nickNameRef.bottom, 11.dp)
                },
                fontSize = 13.sp,
                maxLines = Int.MAX_VALUE,
                softWrap = true,
                fontFamily = null,
                text = when (vipLevel1) {
                    1 -> stringResource(R.string.huiyuandaoqi) + "：" + parseTime(et, "yyyy-MM-dd")
                    2 -> stringResource(R.string.huiyuandaoqi) + "：" + parseTime(etVip, "yyyy-MM-dd")
                    else -> stringResource(id = R.string.ninweikaitongplushuiyuan)
                },
                color = if (vipLevel1 == 0) Color(0xFF888888) else White,
                lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                fontStyle = null,
                onTextLayout = {},
                textDecoration = null,
                textAlign = null,
                letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
            )
        }
    }

}
