/* Stand-in for navigation's destination kinds under the name the files call: a detail destination, whose header, footer and icons the graph's builder clears. */
package navhost

open class SectionBase {
    class Detail(route: String?) : nav.SectionState(route) {
        @JvmField var headerText: Any? = null
        @JvmField var footerText: Any? = null
        @JvmField var leadingIcon: Any? = null
        @JvmField var trailingIcon: Any? = null
    }
}
