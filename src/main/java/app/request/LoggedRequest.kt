/*
 * Holds one logs request and gives it a content-based hash and a text form, folding in a fixed
 * description and content type that are not stored as fields.
 */
package app.request

data class LoggedRequest(
    val requestId: String,
    val url: String,
    val headers: Map<*, *>,
    val body: ByteArray
) {
    // Description and content type are fixed for every logs request.
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = result * 31 + "Logs Request".hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + headers.hashCode()
        // contentHashCode is used so two separate arrays with equal bytes hash alike.
        result = result * 31 + body.contentHashCode()
        result = result * 31 + "application/json".hashCode()
        return result
    }

    /**
     * contentToString prints the body's bytes rather than the array's identity.
     */
    override fun toString(): String =
        "Request(id=" + requestId + ", description=Logs Request, url=" + url + ", headers=" + headers +
            ", body=" + body.contentToString() + ", contentType=application/json)"
}
