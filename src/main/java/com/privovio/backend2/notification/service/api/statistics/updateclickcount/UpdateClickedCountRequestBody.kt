package com.privovio.backend2.notification.service.api.statistics.updateclickcount

/** Body of POST NotificationService/Statistics/clicked. */
data class UpdateClickedCountRequestBody(
    val category: Long,
    val os: Int,
    val from: String,
    val appId: Int,
    val notificationId: String,
    val option: String,
    val tags: List<String>,
    val sequence: Long
)
