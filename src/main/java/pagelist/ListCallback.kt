/*
 * Declares one callback that hands an implementer a changed list of strings.
 */
package pagelist

interface ListCallback {
    fun onListChanged(list: List<String>)
}
