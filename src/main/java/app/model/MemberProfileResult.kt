package app.model

/**
 * 伺服器的會員資料
 */
data class MemberProfileResult(
    val responseCode: Int,
    val channelId: Long,
    val nickName: String,
    val email: String,
    val imagePath: String,
    val hasBindingFb: Boolean,
    val useFbImage: Boolean,
    val fbImage: String,
    val channelImage: String
)
