/*
 * Groups a level with a title and a text string.
 */
package app.rallanor

data class DomainRallaNor(
    val level: DomainRallaNorLevel,
    val title: String,
    val text: String
)
