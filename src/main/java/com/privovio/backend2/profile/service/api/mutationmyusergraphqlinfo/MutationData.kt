package com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The variables of the "updateMember" mutation; [fieldsString] names the member fields asked back.
 */
class MutationData private constructor(private val variables: JsonObject) {

    val fieldsString: String = "id " + variables.keySet().joinToString(" ")

    fun toJsonString(): String = Gson().toJson(variables)

    /** Sets the nickname; build() gives the mutation. */
    class Builder(private val nickname: String) {
        fun build() = MutationData(JsonObject().apply { addProperty("nickname", nickname) })
    }
}
