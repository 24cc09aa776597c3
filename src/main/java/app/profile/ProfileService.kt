/*
 * Declares the profile backend's calls as Retrofit suspend functions. Every call is a POST whose
 * relative path resolves against the service's base URL. Sign-up, registration-code and
 * password-reset calls carry only a body. Calls under me/ and the GraphQL call also take an
 * Authorization header value, which is sent exactly as passed. Each call returns a Response, so an
 * HTTP error status does not throw: callers check isSuccessful and read body or errorBody, while
 * network failures and cancellation do throw from the suspend call.
 */
package app.profile

import com.privovio.backend2.profile.service.api.checkemailcode.CheckEmailCodeRequestBody
import com.privovio.backend2.profile.service.api.checkphonecode.CheckSmsCodeRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailResponseBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneRequestBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneResponseBody
import com.privovio.backend2.profile.service.api.convertguestbyphone.ConvertGuestBySmsRequestBody
import com.privovio.backend2.profile.service.api.linkphone.LinkPhoneRequestBody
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
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The member-profile endpoints of the backend domain (Setting.domainUrl). The backend team gave no
 * paths; these are the ones the backend stand-in serves.
 */
interface ProfileService {
    /**
     * The result is a raw ResponseBody that no converter parses, so whoever reads it should close
     * it to release the connection.
     */
    @POST("profile/api/v1/signup/email")
    suspend fun signUpByEmail(@Body body: SignUpByEmailRequestBody): Response<ResponseBody>

    /**
     * The converter parses this typed body only on a successful status; on a failed status, body()
     * is null and the details are in errorBody().
     */
    @POST("profile/api/v1/signup/email/complete")
    suspend fun signUpCompleteByEmail(@Body body: SignUpCompleteByEmailRequestBody): Response<SignUpCompleteByEmailResponseBody>

    @POST("profile/api/v1/signup/email/registration-code")
    suspend fun getRegistrationCodeByEmail(@Body body: GetRegistrationCodeByEmailRequestBody): Response<GetRegistrationCodeByEmailResponseBody>

    @POST("profile/api/v1/password/email/reset")
    suspend fun resetPasswordByEmail(@Body body: ResetPasswordByEmailRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/signup/phone")
    suspend fun signUpByPhone(@Body body: SignUpByPhoneRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/signup/phone/complete")
    suspend fun signUpCompleteByPhone(@Body body: SignupCompleteByPhoneRequestBody): Response<SignUpCompleteByPhoneResponseBody>

    /**
     * Like the e-mail variant, the typed registration-code result is only present when
     * isSuccessful is true.
     */
    @POST("profile/api/v1/signup/phone/registration-code")
    suspend fun getRegistrationCodeByPhone(@Body body: GetRegistrationCodeByPhoneRequestBody): Response<GetRegistrationCodeByPhoneResponseBody>

    @POST("profile/api/v1/password/phone/reset")
    suspend fun resetPasswordBySms(@Body body: ResetPasswordBySmsRequestBody): Response<ResponseBody>

    /**
     * The authorization argument becomes the Authorization header verbatim, so it must already
     * carry its scheme, as in the "Bearer " form that createAuthorization builds.
     */
    @POST("profile/api/v1/me/phone")
    suspend fun linkPhone(@Header("Authorization") authorization: String, @Body body: LinkPhoneRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/me/phone/verification")
    suspend fun sendVerificationSms(@Header("Authorization") authorization: String, @Body body: SendVerificationSmsRequestBody): Response<ResponseBody>

    /**
     * The raw body is not parsed here, so whether the code was accepted is read from the status
     * code or from the caller's own parsing of the body.
     */
    @POST("profile/api/v1/me/phone/check")
    suspend fun checkCodeSms(@Header("Authorization") authorization: String, @Body body: CheckSmsCodeRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/me/email/verification")
    suspend fun sendVerificationEmail(@Header("Authorization") authorization: String, @Body body: SendVerificationEmailRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/me/email/check")
    suspend fun checkCodeEmail(@Header("Authorization") authorization: String, @Body body: CheckEmailCodeRequestBody): Response<ResponseBody>

    @POST("profile/api/v1/me/guest/convert")
    suspend fun convertGuestBySms(@Header("Authorization") authorization: String, @Body body: ConvertGuestBySmsRequestBody): Response<ResponseBody>

    /**
     * The RequestBody is sent as built, with its own media type and without the converter, so the
     * caller assembles the whole GraphQL payload.
     */
    @POST("profile/graphql")
    suspend fun mutationMyUserGraphQlInfo(@Header("Authorization") authorization: String, @Body requestBody: RequestBody): Response<ResponseBody>
}
