package com.privovio.backend2.profile.service.api.checkregistrationcodebyemail

/** Body of getRegistrationCodeByEmail. */
data class GetRegistrationCodeByEmailRequestBody(val email: String, val password: String)

/** The registration code of a pending e-mail sign-up. */
data class GetRegistrationCodeByEmailResponseBody(val registrationCode: String)
