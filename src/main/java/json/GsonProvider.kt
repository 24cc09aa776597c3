/*
 * Gives Java and Kotlin callers one shared default-configured Gson instance.
 */
package json

import com.google.gson.Gson

object GsonProvider {
    @JvmField
    val gson: Gson = Gson()
}
