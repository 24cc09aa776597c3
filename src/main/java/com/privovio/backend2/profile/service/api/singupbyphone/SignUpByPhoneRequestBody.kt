package com.privovio.backend2.profile.service.api.singupbyphone

/** Body of signUpByPhone. */
data class SignUpByPhoneRequestBody(val phone: String)
