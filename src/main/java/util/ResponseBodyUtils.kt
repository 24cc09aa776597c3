package util

import java.io.InputStream

/** Reads a response body's bytes as UTF-8 text. */
object ResponseBodyUtils {
    @JvmStatic
    fun read(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
