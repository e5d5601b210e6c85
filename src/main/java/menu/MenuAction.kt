package menu

/** An action a menu offers, written from the handler that dispatches it (app.ui.components.ItemActions). */
interface MenuAction
