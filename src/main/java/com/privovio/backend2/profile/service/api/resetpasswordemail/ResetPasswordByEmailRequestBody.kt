package com.privovio.backend2.profile.service.api.resetpasswordemail

/** Body of resetPasswordByEmail. */
data class ResetPasswordByEmailRequestBody(val email: String, val verificationCode: String, val password: String)
