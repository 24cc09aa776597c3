package com.privovio.backend2.profile.service.api.checkregistrationcodebyphone

/** Body of getRegistrationCodeByPhone. */
data class GetRegistrationCodeByPhoneRequestBody(val phoneCountryCode: String, val phone: String)

/** The registration code of a pending phone sign-up. */
data class GetRegistrationCodeByPhoneResponseBody(val registrationCode: String)
