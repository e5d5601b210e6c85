/*
 * Groups the spacing, shape and text style of a banner tile in a sealed class, so callers pick one
 * style object instead of passing each value; Default is the only variant declared here.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal sealed class BannerStyle {
    abstract val outerPadding: Modifier
    abstract val tileShape: RoundedCornerShape
    abstract val innerPadding: Modifier
    abstract val textStyle: TextStyle

    object Default : BannerStyle() {
        /**
         * Padding is applied before size, so the 20 dp icon box sits inside 10 dp side and 12 dp
         * top and bottom margins, a 40 by 44 dp footprint.
         */
        override val outerPadding: Modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .size(20.dp)

        override val tileShape: RoundedCornerShape = RoundedCornerShape(8.dp)

        /**
         * There is no start padding, so the gap between icon and text comes from the icon's 10 dp
         * end margin.
         */
        override val innerPadding: Modifier = Modifier
            .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)

        override val textStyle: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp,
        )
    }
}
