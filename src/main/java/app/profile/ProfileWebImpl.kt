/*
 * Implements the profile API by turning each call's arguments into a request body, sending it
 * through the injected service, and passing the service's response with the shared Gson to
 * parseBody, when a value is returned, or to checkSuccess, when only success matters. Calls that
 * act for a signed-in user first read setting.accessToken and wrap it with createAuthorization.
 * The sign-up, registration-code and reset-password calls send no authorization. The methods share
 * no mutable state and need no call order among themselves. Only the member mutation builds its
 * JSON by hand and decodes the reply into a type the caller picks.
 */
package app.profile

import auth.createAuthorization

import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.profile.service.api.checkemailcode.CheckEmailCodeRequestBody
import com.privovio.backend2.profile.service.api.checkphonecode.CheckSmsCodeRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailResponseBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneResponseBody
import com.privovio.backend2.profile.service.api.convertguestbyphone.ConvertGuestBySmsRequestBody
import com.privovio.backend2.profile.service.api.linkphone.LinkPhoneRequestBody
import com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo.MutationData
import com.privovio.backend2.profile.service.api.resetpassword.ResetPasswordBySmsRequestBody
import com.privovio.backend2.profile.service.api.resetpasswordemail.ResetPasswordByEmailRequestBody
import com.privovio.backend2.profile.service.api.sendverificationemail.SendVerificationEmailRequestBody
import com.privovio.backend2.profile.service.api.sendverificationsms.SendVerificationSmsRequestBody
import com.privovio.backend2.profile.service.api.signupbyemail.SignUpByEmailRequestBody
import com.privovio.backend2.profile.service.api.signupcompletebyemail.SignUpCompleteByEmailRequestBody
import com.privovio.backend2.profile.service.api.signupcompletebyemail.SignUpCompleteByEmailResponseBody
import com.privovio.backend2.profile.service.api.signupcompletebyphone.SignUpCompleteByPhoneResponseBody
import com.privovio.backend2.profile.service.api.signupcompletebyphone.SignupCompleteByPhoneRequestBody
import com.privovio.backend2.profile.service.api.singupbyphone.SignUpByPhoneRequestBody

import com.google.gson.Gson

import coroutines.DispatcherProvider

import java.lang.reflect.Type

import kotlinx.coroutines.withContext

import network.checkSuccess
import network.parseBody

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import dispatcher.DefaultDispatcherProvider as CameraDispatcher

/**
 * Every call runs on [DispatcherProvider.io] and wraps any thrown exception in the returned [Result].
 *
 * @property gson The tool helps parsing json and object back and forth
 * @property service See [ProfileService]
 * @property setting Provides the access token for the calls that need authorization
 * @property dispatcher Provides the dispatcher the calls run on
 *
 */
internal class ProfileWebImpl(
    private val gson: Gson,
    private val service: ProfileService,
    private val setting: Setting,
    private val dispatcher: DispatcherProvider = CameraDispatcher()
) : ProfileApi {

    /**
     * Sends the code as verificationCode and the password as initPassword, and returns the parsed
     * response body as the success value; no access token is sent.
     */
    override suspend fun signUpCompleteByEmail(
        email: String,
        code: String,
        password: String
    ): Result<SignUpCompleteByEmailResponseBody> = withContext(dispatcher.io()) {
        runCatching {
            val body = SignUpCompleteByEmailRequestBody(
                email = email,
                verificationCode = code,
                initPassword = password
            )

            // The labelled return gives the lambda the parsed body as its value, the same as
            // leaving the call as the last expression.
            return@runCatching parseBody(
                response = service.signUpCompleteByEmail(body = body),
                gson = gson
            )
        }
    }

    /**
     * Sends email, code and new password without any access token.
     */
    override suspend fun resetPasswordByEmail(
        email: String,
        code: String,
        password: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val body = ResetPasswordByEmailRequestBody(
                email = email,
                verificationCode = code,
                password = password
            )
            checkSuccess(
                response = service.resetPasswordByEmail(body = body),
                gson = gson
            )
            // Ending with Unit makes the lambda's value Unit whatever checkSuccess returns, so the
            // result matches Result<Unit>; every Unit-returning method below closes the same way.
            Unit
        }
    }

    override suspend fun signUpByEmail(
        email: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val body = SignUpByEmailRequestBody(email = email)
            checkSuccess(
                response = service.signUpByEmail(body = body),
                gson = gson
            )
            Unit
        }
    }

    /**
     * Authorized call: the token is read from setting on every invocation, so a token replaced in
     * setting is used by the next call without rebuilding this object.
     */
    override suspend fun linkPhone(phone: String, verificationCode: String): Result<Unit> =
        withContext(dispatcher.io()) {
            runCatching {
                // Reading the token sits inside runCatching, so anything thrown here by setting or
                // createAuthorization comes back as a failed Result instead of escaping.
                val accessToken = createAuthorization(setting.accessToken)
                val body = LinkPhoneRequestBody(phone, verificationCode)
                checkSuccess(
                    service.linkPhone(
                        authorization = accessToken,
                        body = body
                    ),
                    gson
                )
                Unit
            }
        }

    /**
     * The country code travels in its own field, separate from the phone number; the typed
     * response is parsed and returned.
     */
    override suspend fun getRegistrationCodeByPhone(
        phoneCountryCode: String,
        phone: String
    ): Result<GetRegistrationCodeByPhoneResponseBody> = withContext(dispatcher.io()) {
        runCatching {
            val body = GetRegistrationCodeByPhoneRequestBody(
                phoneCountryCode = phoneCountryCode,
                phone = phone
            )
            // The expected type for parseBody comes from this method's declared return type, so
            // changing that type changes what is parsed.
            parseBody(
                response = service.getRegistrationCodeByPhone(body = body),
                gson = gson
            )
        }
    }

    /**
     * Authorized check of an email verification code.
     */
    override suspend fun checkCodeEmail(
        email: String,
        verificationCode: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val accessToken = createAuthorization(setting.accessToken)
            val body = CheckEmailCodeRequestBody(email, verificationCode)
            checkSuccess(
                response = service.checkCodeEmail(
                    authorization = accessToken,
                    body = body
                ),
                gson = gson
            )
            Unit
        }
    }

    /**
     * T is erased at run time, so the caller must pass a Type that describes T. Gson decodes into
     * that Type, and nothing here checks that it matches T.
     */
    override suspend fun <T> mutationMyUserGraphQlInfo(
        updateMemberInfo: MutationData,
        type: Type
    ): Result<T> = withContext(dispatcher.io()) {
        runCatching {
            val accessToken = createAuthorization(setting.accessToken)
            // GraphQL mutation payload
            val queryJson = "{\n  \"operationName\": \"updateMember\",\n  \"fields\": \"{ " +
                "${updateMemberInfo.fieldsString} }\",\n  \"variables\": " +
                "${updateMemberInfo.toJsonString()}\n}"
            // The payload is built by string interpolation, not by Gson. fieldsString is placed
            // between braces inside the quoted fields value, and toJsonString output becomes the
            // raw variables value, so it must itself be valid JSON. For example, fieldsString "id
            // name" yields "fields": "{ id name }".
            val requestBody = queryJson.toRequestBody("application/json".toMediaType())

            val response = service.mutationMyUserGraphQlInfo(authorization = accessToken, requestBody = requestBody)

            // Here parseBody is asked for the raw ResponseBody, whose text is read once with
            // string() and then decoded into the caller's type. An OkHttp body can be consumed
            // only once, so it must not be read again.
            val body: ResponseBody = parseBody(response = response, gson = gson)
            gson.fromJson<T>(body.string(), type)
        }
    }

    /**
     * Authorized call asking for a verification SMS to the given number.
     */
    override suspend fun sendVerificationSms(
        phoneNumber: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val accessToken = createAuthorization(setting.accessToken)
            val body = SendVerificationSmsRequestBody(phone = phoneNumber)
            checkSuccess(
                response = service.sendVerificationSms(authorization = accessToken, body = body),
                gson = gson
            )
            Unit
        }
    }

    /**
     * Sends both email and password, with no token, and returns the parsed registration-code
     * response.
     */
    override suspend fun getRegistrationCodeByEmail(
        email: String,
        password: String
    ): Result<GetRegistrationCodeByEmailResponseBody> =
        withContext(dispatcher.io()) {
            runCatching {
                val body = GetRegistrationCodeByEmailRequestBody(
                    email = email,
                    password = password
                )

                parseBody(
                    response = service.getRegistrationCodeByEmail(body = body),
                    gson = gson
                )
            }
        }

    /**
     * The body is built before the token is read; neither depends on the other, so swapping the
     * two steps changes nothing.
     */
    override suspend fun sendVerificationEmail(
        email: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val body = SendVerificationEmailRequestBody(
                email = email
            )
            val accessToken = createAuthorization(setting.accessToken)
            checkSuccess(
                response = service.sendVerificationEmail(
                    authorization = accessToken, body = body
                ), gson = gson
            )
            Unit
        }
    }

    /**
     * Authorized check of an SMS verification code, the phone counterpart of checkCodeEmail.
     */
    override suspend fun checkCodeSms(
        phone: String,
        verificationCode: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val accessToken = createAuthorization(setting.accessToken)
            val body = CheckSmsCodeRequestBody(phone, verificationCode)
            checkSuccess(
                response = service.checkCodeSms(
                    authorization = accessToken, body = body
                ), gson = gson
            )
            Unit
        }
    }

    /**
     * Unlike the email variant, the password goes out in a field named password, not initPassword;
     * the parsed response is returned with no token sent.
     */
    override suspend fun signUpCompleteByPhone(
        phone: String,
        code: String,
        password: String
    ): Result<SignUpCompleteByPhoneResponseBody> = withContext(dispatcher.io()) {
        runCatching {
            val body = SignupCompleteByPhoneRequestBody(
                phone = phone,
                verificationCode = code,
                password = password
            )
            return@runCatching parseBody(
                response = service.signUpCompleteByPhone(
                    body = body
                ), gson = gson
            )
        }
    }

    /**
     * Of the calls taking phone or email, code and password, this is the only one that also sends
     * the access token.
     */
    override suspend fun convertGuestBySms(
        phone: String,
        code: String,
        password: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val accessToken = createAuthorization(setting.accessToken)
            val body = ConvertGuestBySmsRequestBody(
                phone = phone,
                verificationCode = code,
                password = password
            )
            checkSuccess(
                response = service.convertGuestBySms(
                    authorization = accessToken,
                    body = body
                ),
                gson = gson
            )
            Unit
        }
    }

    override suspend fun resetPasswordBySms(
        phone: String,
        code: String,
        password: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val body = ResetPasswordBySmsRequestBody(
                phone = phone,
                verificationCode = code,
                password = password
            )
            // The response is kept in a local before checking it, which behaves the same as
            // passing the call inline; no token is sent.
            val response = service.resetPasswordBySms(
                body = body
            )
            checkSuccess(
                response = response, gson = gson
            )
            Unit
        }
    }

    /**
     * Sends the phone number alone, with no country code field, unlike getRegistrationCodeByPhone,
     * and with no token.
     */
    override suspend fun signUpByPhone(
        phone: String
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val body = SignUpByPhoneRequestBody(
                phone = phone
            )
            val response = service.signUpByPhone(
                body = body
            )
            checkSuccess(
                response = response, gson = gson
            )
            Unit
        }
    }
}
