package socket.protocol

/**
 * The four-letter types of the chat socket's commands. A command's line is its type followed by
 * its JSON payload. [isAckRequired]: the client waits for the server's reply with the same
 * req_id (sent messages, channel entry and exit, read marks, a session key's refresh by login).
 */
enum class CommandType(val isAckRequired: Boolean = false, val isBatchedAck: Boolean = false) {
    LOGI(isAckRequired = true),
    MESG(isAckRequired = true),
    FILE(isAckRequired = true),
    MEDI(isAckRequired = true),
    FEDI(isAckRequired = true),
    ADMM,
    AEDI,
    BRDM,
    ENTR(isAckRequired = true),
    EXIT(isAckRequired = true),
    READ(isAckRequired = true),
    MRCT,
    DLVR,
    SYEV,
    DELM,
    MTHD,
    PEDI,
    VOTE,
    MCNT,
    USEV,
    EROR,
    MACK,
    TPST,
    TPEN,
    PING,
    PONG,
    EXPR,
    UNRD;

    companion object {
        /** The type a socket line starts with, or null when its first four letters name none. */
        @JvmStatic
        fun fromLine(line: String): CommandType? =
            if (line.length < 4) null else values().firstOrNull { it.name == line.substring(0, 4) }
    }
}
