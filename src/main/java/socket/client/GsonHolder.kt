package socket.client

import com.google.gson.Gson

/** The one Gson instance that the chat SDK reads and writes its payloads with. */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
