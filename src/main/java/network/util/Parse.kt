package network.util

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** An error body as the servers send it (JSON), parsed for the log; a body that isn't JSON stays as its text. */
fun String.parse(): Any = runCatching<JsonElement> { JsonParser.parseString(this) }.getOrDefault(this)
