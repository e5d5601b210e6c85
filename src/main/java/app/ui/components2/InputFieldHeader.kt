package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.coupon.model.InputFieldModel
import app.theme.TypographyPresets

/**
 * A read-only field: its title over its value (the hint while it has none), its subtitle and
 * trailing icon when given; while [enabled], a tap runs the field's onClick.
 */
@Composable
fun InputFieldHeader(modifier: Modifier, enabled: Boolean, model: InputFieldModel) {
    val onClick = model.onClick
    Row(
        modifier = if (enabled && onClick != null) modifier.clickable { onClick() } else modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            model.title?.let { Text(it, style = TypographyPresets.defaultTypography.subHead) }
            Text(model.value ?: model.hint.orEmpty())
            model.subtitle?.let { Text(it) }
        }
        model.trailingIcon?.let { Icon(painterResource(it.resourceId), contentDescription = it.contentDescription) }
    }
}
