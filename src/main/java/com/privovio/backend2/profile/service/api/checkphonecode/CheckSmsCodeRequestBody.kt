package com.privovio.backend2.profile.service.api.checkphonecode

/** Body of checkCodeSms. */
data class CheckSmsCodeRequestBody(val phone: String, val code: String)
