package com.privovio.backend2.profile.service.api.convertguestbyphone

/** Body of convertGuestBySms. */
data class ConvertGuestBySmsRequestBody(val phone: String, val verificationCode: String, val password: String)
