package socket.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File

/**
 * The one Gson instance that the chat SDK reads and writes its payloads with. A local file (in the params of a file
 * message that the chat cache keeps pending or failed) is written as its path.
 */
object GsonHolder {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(File::class.java, object : TypeAdapter<File>() {
        override fun write(out: JsonWriter, value: File) {
            out.value(value.path)
        }

        override fun read(reader: JsonReader): File = File(reader.nextString())
    }.nullSafe()).create()
}
