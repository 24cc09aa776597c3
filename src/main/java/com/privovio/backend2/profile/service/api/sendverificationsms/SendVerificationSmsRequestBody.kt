package com.privovio.backend2.profile.service.api.sendverificationsms

/** Body of sendVerificationSms. */
data class SendVerificationSmsRequestBody(val phone: String)
