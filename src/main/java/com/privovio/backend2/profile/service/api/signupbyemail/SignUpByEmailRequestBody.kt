package com.privovio.backend2.profile.service.api.signupbyemail

/** Body of signUpByEmail. */
data class SignUpByEmailRequestBody(val email: String)
