package domain.model

/**
 * The client information sent with each uploaded log: app and device, plus the report details it
 * was created with. [EMPTY] stands for "none created yet"; no logs are uploaded then.
 */
data class ApiReportInfo(
    val version: String,
    val appName: String,
    val appId: String,
    val platform: String,
    val sdk: String,
    val deviceId: String,
    val email: String,
    val startDate: String,
    val endDate: String,
    val fileName: String,
    val url: String,
    val invoiceCount: Int,
    val clock: Clock = Clock.SYSTEM,
) {
    /** Gives the time (epoch milliseconds) stamped on each uploaded report. */
    fun interface Clock {
        fun now(): Long

        companion object {
            val SYSTEM = Clock { System.currentTimeMillis() }
        }
    }

    companion object {
        val EMPTY = ApiReportInfo("", "", "", "", "", "", "", "", "", "", "", 0)
    }
}
