/*
 * Describes a value class backed by one named property and its type; a name matches only when it
 * equals that single property's name.
 */
package app.booking.error

import org.jetbrains.kotlin.name.Name
import types.TypeMarker

class InlineClassRepresentation<Type : TypeMarker>(val underlyingPropertyName: Name, val underlyingType: Type) : ValueClassRepresentation<Type>() {
    override fun containsPropertyWithName(name: Name): Boolean {
        return underlyingPropertyName == name
    }

    override fun toString(): String {
        return "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
    }
}
