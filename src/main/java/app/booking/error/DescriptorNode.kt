/*
 * Abstract node in a descriptor tree whose subclasses supply matching, parent, root and label. Its
 * string form is always the rendering of its root.
 */
package app.booking.error

abstract class DescriptorNode{
    abstract fun matches(option: RendererMode.Option, node: Node, source: ManageBookingNetworkDataSource): Boolean

    abstract fun getParent(): DescriptorNode

    abstract fun getRoot(): DescriptorRenderer

    abstract fun getLabel(): String

    final override fun toString(): String {
        return this.getRoot().render()
    }
}
