package com.privovio.backend2.profile.service.api.checkemailcode

/** Body of checkCodeEmail. */
data class CheckEmailCodeRequestBody(val email: String, val code: String)
