package app.presentation.addresselement

/** How far an entered address is from the one last submitted (SubmitFormAction sums it over the fields). */
object TextMatcher {
    /** The edit distance from [entered] to [previous]: the fewest characters inserted, deleted or replaced. */
    @JvmStatic
    fun score(entered: String, previous: String): Int {
        var row = IntArray(previous.length + 1) { it }
        for (i in 1..entered.length) {
            val next = IntArray(previous.length + 1)
            next[0] = i
            for (j in 1..previous.length) {
                val replace = row[j - 1] + if (entered[i - 1] == previous[j - 1]) 0 else 1
                next[j] = minOf(replace, row[j] + 1, next[j - 1] + 1)
            }
            row = next
        }
        return row[previous.length]
    }
}
