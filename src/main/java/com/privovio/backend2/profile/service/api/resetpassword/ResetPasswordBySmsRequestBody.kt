package com.privovio.backend2.profile.service.api.resetpassword

/** Body of resetPasswordBySms. */
data class ResetPasswordBySmsRequestBody(val phone: String, val verificationCode: String, val password: String)
