/*
 * Builds one shared ScopeOwner that holds three icons made by IconFactory from drawable resources.
 * They are filled, outlined and rounded variants, each created with a dp value of 12.
 */
package app.ui.theme

import app.ui.icon.IconFactory
import app.ui.icon.IconKind
import app.ui.icon.ScopeOwner

val icons = ScopeOwner(
    items = listOf(
        IconFactory.create(
            resId = R.drawable.acc_ic_doneall,
            kind = IconKind.FILLED,
            dp = 12
        ),
        IconFactory.create(
            resId = R.drawable.acc_ic_send,
            kind = IconKind.OUTLINED,
            dp = 12
        ),
        IconFactory.create(
            resId = R.drawable.acc_ic_visibility,
            kind = IconKind.ROUNDED,
            dp = 12
        )
    )
)
