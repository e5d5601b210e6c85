package semantics

/**
 * A semantics block that gives a node the [description] it is made with (none while it is null),
 * as `app.attachments.AttachmentRow` remembers it for its grid of attachments. Written from that
 * caller, which makes it with kind 1.
 */
class StringSemanticsBlock(private val description: String?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        if (description != null) SemanticsSetter.setContentDescription(scope as S0.C_2, description)
    }
}
