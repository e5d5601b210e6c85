package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The square tile an icon sits in: the theme's icon size. */
fun Modifier.iconBox(): Modifier = size(Dimens.iconSize)
