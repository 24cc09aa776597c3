package com.privovio.backend2.profile.service.api.signupcompletebyemail

/** Body of signUpCompleteByEmail. */
data class SignUpCompleteByEmailRequestBody(val email: String, val verificationCode: String, val initPassword: String)

/** The new member's tokens. */
data class SignUpCompleteByEmailResponseBody(val accessToken: String, val refreshToken: String)
