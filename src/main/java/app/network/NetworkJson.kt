package app.network

import com.google.gson.Gson
import socket.client.GsonHolder

/** The chat SDK's one Gson ([GsonHolder]'s), under the name its stat records are stored and read with. */
internal object NetworkJson {
    val gson: Gson get() = GsonHolder.gson
}
