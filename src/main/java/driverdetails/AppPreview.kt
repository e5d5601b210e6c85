package driverdetails

import androidx.compose.ui.tooling.preview.Preview

/** The preview the driver details' composables are shown in. */
@Preview(showBackground = true)
annotation class AppPreview
