package app.markup

/**
 * A piece of markup a chat message carries; handed with the message to a cell's action click.
 */
interface Markup
