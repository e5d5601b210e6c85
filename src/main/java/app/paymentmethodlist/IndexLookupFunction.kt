package app.paymentmethodlist

// Every row shares one content type; the lookup still goes through the list by index.
class IndexLookupFunction(private val paymentMethods: List<*>) :
    (Int) -> Any? {
    /**
     * Returns null for every row, giving a single content type; the index lookup throws if the
     * index is out of range.
     */
    override fun invoke(value: Int): Any? {
        paymentMethods[value]
        return null
    }

}
