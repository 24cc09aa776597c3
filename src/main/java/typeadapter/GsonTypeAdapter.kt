package typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The backend Gson's adapter for [ULong] (the minified `pl.l_2` of JsonFactory: a `kotlin` class
 * named between kotlin.Result and kotlin.Unit, and of those only the unsigned numbers are values
 * that Gson can't map by reflection, which would write the boxed form {"data": n}): a plain JSON
 * number, read back from a number or a string.
 */
class GsonTypeAdapter : TypeAdapter<ULong>() {

    override fun write(out: JsonWriter, value: ULong?) {
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): ULong? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return reader.nextString().toULong()
    }
}
