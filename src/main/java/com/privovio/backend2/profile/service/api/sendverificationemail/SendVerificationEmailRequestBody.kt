package com.privovio.backend2.profile.service.api.sendverificationemail

/** Body of sendVerificationEmail. */
data class SendVerificationEmailRequestBody(val email: String)
