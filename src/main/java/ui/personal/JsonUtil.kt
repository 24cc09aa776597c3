package ui.personal

import com.google.gson.Gson

/** Gson in one place for the JSON one screen hands to another. */
object JsonUtil {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
