/*
 * Declares the profile service's account calls: sign-up and password reset by e-mail or phone,
 * sending and checking verification codes, linking a phone, converting a guest and mutating member
 * info. Most calls take an account plus a code and yield Unit. The sign-up completions, the
 * registration-code lookups and the info mutation yield a body.
 */
package app.profile

import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailResponseBody
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneResponseBody
import com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo.MutationData
import com.privovio.backend2.profile.service.api.signupcompletebyemail.SignUpCompleteByEmailResponseBody
import com.privovio.backend2.profile.service.api.signupcompletebyphone.SignUpCompleteByPhoneResponseBody

import java.lang.reflect.Type

/**
 * Every call returns its outcome wrapped in [Result].
 */
interface ProfileApi {

    /**
     * Takes the e-mail, the code sent to it by signUpByEmail, and the password to set.
     */
    suspend fun signUpCompleteByEmail(email: String, code: String, password: String): Result<SignUpCompleteByEmailResponseBody>

    suspend fun resetPasswordByEmail(email: String, code: String, password: String): Result<Unit>

    suspend fun signUpByEmail(email: String): Result<Unit>

    /**
     * Binds the phone to the signed-in member, with the code sent by sendVerificationSms.
     */
    suspend fun linkPhone(phone: String, verificationCode: String): Result<Unit>

    /**
     * The phone number travels without its country code, which is passed separately here, unlike
     * the other phone calls.
     */
    suspend fun getRegistrationCodeByPhone(phoneCountryCode: String, phone: String): Result<GetRegistrationCodeByPhoneResponseBody>

    suspend fun checkCodeEmail(email: String, verificationCode: String): Result<Unit>

    /**
     * The caller must pass the Type matching T, since T is erased at run time and the answer is
     * built from [type] alone.
     */
    suspend fun <T> mutationMyUserGraphQlInfo(updateMemberInfo: MutationData, type: Type): Result<T>

    suspend fun sendVerificationSms(phoneNumber: String): Result<Unit>

    suspend fun getRegistrationCodeByEmail(email: String, password: String): Result<GetRegistrationCodeByEmailResponseBody>

    suspend fun sendVerificationEmail(email: String): Result<Unit>

    suspend fun checkCodeSms(phone: String, verificationCode: String): Result<Unit>

    suspend fun signUpCompleteByPhone(phone: String, code: String, password: String): Result<SignUpCompleteByPhoneResponseBody>

    /**
     * Takes the same phone, code and password triple as signUpCompleteByPhone but yields no body.
     */
    suspend fun convertGuestBySms(phone: String, code: String, password: String): Result<Unit>

    suspend fun resetPasswordBySms(phone: String, code: String, password: String): Result<Unit>

    suspend fun signUpByPhone(phone: String): Result<Unit>
}
