/* Stand-in for Jetpack Compose's filled material icons (androidx.compose.material.icons.filled): named image vectors. */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.materialIcon

val Icons.Filled.Delete: ImageVector get() = materialIcon("Delete")
val Icons.Filled.Lock: ImageVector get() = materialIcon("Lock")
val Icons.Filled.Search: ImageVector get() = materialIcon("Search")
val Icons.Filled.Check: ImageVector get() = materialIcon("Check")
