/*
 * Metadata subtype that carries a name and an integer version for a source.
 */
package app.fetch

class NamedMetadata(val name : String, val version : Int) : Source.Metadata()
