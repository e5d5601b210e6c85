/*
 * Wraps the whole received JSON object, left unparsed, when that object carries unread_cnt.
 */
package socket.command

import app.command.Command
import com.google.gson.JsonObject

class UnreadCountCommand(val json: JsonObject) : Command {


    override fun toString(): String {
        return "ReceiveUnreadCountCommand(json=$json)"
    }
}
