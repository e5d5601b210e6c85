/* Stand-in for Jetpack Compose's outlined material icons (androidx.compose.material.icons.outlined): named image vectors. */
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.materialIcon

val Icons.Outlined.Info: ImageVector get() = materialIcon("Info")
