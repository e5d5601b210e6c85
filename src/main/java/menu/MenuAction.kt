package menu

/** An action a menu offers, dispatched by its handler (app.ui.components.ItemActions). */
interface MenuAction
