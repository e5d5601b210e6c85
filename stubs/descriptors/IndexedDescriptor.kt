/*
 * Stand-in for kotlinx.serialization's generated class descriptor under the name the descriptor's
 * text lambda (app.ui.lambdas.ValueWrapper, kind 2) reads it by: its element names, an element's
 * descriptor and its serial name, handed on to the served library's SerialDescriptor.
 */
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

class IndexedDescriptor(private val descriptor: SerialDescriptor) {
    @JvmField
    val names: Array<String> = Array(descriptor.elementsCount) { descriptor.getElementName(it) }

    fun elementAt(index: Int): IndexedDescriptor = IndexedDescriptor(descriptor.getElementDescriptor(index))

    fun name(): String = descriptor.serialName
}
