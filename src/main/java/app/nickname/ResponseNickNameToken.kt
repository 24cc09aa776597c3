/*
 * Gson TypeToken that exposes ResponseNickName's type at runtime.
 */
package app.nickname

import com.privovio.shaogaoinvoice.model.network.model.response.ResponseNickName
import com.google.gson.reflect.TypeToken

class ResponseNickNameToken : TypeToken<ResponseNickName>()
