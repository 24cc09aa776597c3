package com.privovio.backend2.notification.service.api.devicetoken.updateguesttoken

/** Body of POST NotificationService/DeviceToken/guest. */
data class UpdateGuestTokenRequestBody(val appId: Int, val os: Int, val token: String, val version: String)
