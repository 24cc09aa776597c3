package com.privovio.backend2.profile.service.api.linkphone

/** Body of linkPhone. */
data class LinkPhoneRequestBody(val phone: String, val code: String)
