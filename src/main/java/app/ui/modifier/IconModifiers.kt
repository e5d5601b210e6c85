package app.ui.modifier

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** An icon's standard size. */
fun Modifier.iconStyle(): Modifier = size(Dimens.LargeIconSize)
