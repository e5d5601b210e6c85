package app.network

import com.google.gson.Gson

/** The one Gson that the chat SDK's records are stored and read with. */
internal object NetworkJson {
    val gson: Gson = Gson()
}
