/*
 * Holds the two channel properties an update carries here: a cover, wrapped in a SendResult typed
 * as a URL string or a file, and a name.
 */
package chat.query.params

import app.async.SendResult
import java.io.File

class GroupChannelUpdateParams {
    var coverImage: SendResult<String, out File?>? = null
    var name: String? = null

    /**
     * coverUrl prints a value only when coverImage is a SendResult.Token, and coverImage only when
     * it is a Timestamp. Every other listed field prints the literal null.
     */
    override fun toString(): String {
        return "GroupChannelUpdateParams(" +
                "coverUrl=" + (coverImage as? SendResult.Token)?.value +
                ", coverImage=" + (coverImage as? SendResult.Timestamp)?.value +
                ", operatorUserIds=" + null +
                ", operatorUsers=" + null +
                ", isPublic=" + null +
                ", isDistinct=" + null +
                ", isDiscoverable=" + null +
                ", name=" + name +
                ", data=" + null +
                ", customType=" + null +
                ", accessCode=" + null +
                ", messageSurvivalSeconds=" + null +
                ')'
    }
}
