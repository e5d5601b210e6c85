/*
 * Describes one field of a message form: its id, name, required flag, sort order, placeholder and
 * style. The style gives an input layout, selectable options, preselected defaults and a min/max
 * result count.
 */
package chat.message

data class MessageFormItem(
    val id: Long,
    val name: String?,
    val required: Boolean?,
    val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {

    data class MessageFormResultCount(
        val max: Int,
        val min: Int
    )

    enum class MessageFormLayout(val value: String) {
        TEXT("text"),
        TEXTAREA("textarea"),
        NUMBER("number"),
        PHONE("phone"),
        EMAIL("email"),
        CHIP("chip");

        companion object
    }

    data class MessageFormStyle(
        val layout: MessageFormLayout?,
        val options: List<String>?,
        val defaultOptions: List<String>?,
        val resultCount: MessageFormResultCount?
    )

    /**
     * Mutable after construction and kept apart from style.options.
     */
    var options: List<String>? = null
}
