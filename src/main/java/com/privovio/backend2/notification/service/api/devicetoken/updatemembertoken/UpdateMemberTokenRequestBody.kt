package com.privovio.backend2.notification.service.api.devicetoken.updatemembertoken

/** Body of POST NotificationService/DeviceToken/member. */
data class UpdateMemberTokenRequestBody(val appId: Int, val os: Int, val token: String, val version: String)
