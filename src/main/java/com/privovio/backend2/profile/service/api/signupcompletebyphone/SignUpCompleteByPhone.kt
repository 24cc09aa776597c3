package com.privovio.backend2.profile.service.api.signupcompletebyphone

/** Body of signUpCompleteByPhone. */
data class SignupCompleteByPhoneRequestBody(val phone: String, val verificationCode: String, val password: String)

/** The new member's tokens. */
data class SignUpCompleteByPhoneResponseBody(val accessToken: String, val refreshToken: String)
