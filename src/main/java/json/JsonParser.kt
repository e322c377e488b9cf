package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson under the name its callers use: toJson turns an object into JSON text. */
class JsonParser {
    private val gson = Gson()

    fun toJson(src: Any?, type: Type): String = gson.toJson(src, type)
}
