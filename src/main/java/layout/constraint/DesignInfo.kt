/*
 * Defines a Compose semantics key for a DesignInfoProvider.
 */
package layout.constraint

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider

val designInfoKey = SemanticsPropertyKey<DesignInfoProvider>("DesignInfoProvider")
/**
 * This delegated property lets a semantics block set or read the provider by name.
 */
var SemanticsPropertyReceiver.designInfoProvider by designInfoKey
