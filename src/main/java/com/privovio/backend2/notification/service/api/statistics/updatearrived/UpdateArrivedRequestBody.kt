package com.privovio.backend2.notification.service.api.statistics.updatearrived

/** Body of POST NotificationService/Statistics/arrived. */
data class UpdateArrivedRequestBody(
    val category: Long,
    val os: Int,
    val from: String,
    val appId: Int,
    val notificationId: String,
    val option: String,
    val tags: List<String>,
    val sequence: Long
)
