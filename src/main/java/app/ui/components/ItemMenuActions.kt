package app.ui.components

import menu.MenuAction

/** The item menu's actions, each of which ItemActions sends to its callback. */
object ItemMenuActions {
    object Open : MenuAction

    object Edit : MenuAction

    object Delete : MenuAction

    object Share : MenuAction
}
