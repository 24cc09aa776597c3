package app.login3

import app.model.CellphoneAccountInfo
import app.model.MemberProfileResult

/**
 * 會員資料（MemberProfileCache 以 login_library_member_profile_* 存放的 17 個欄位）
 */
data class MemberProfile(
    val memberPk: Int = -1,
    val nickName: String = "",
    val headImagePath: String = "",
    val hasBindingLoginEmail: Boolean = false,
    val loginEmail: String = "",
    val hasUnverifiedContactEmail: Boolean = false,
    val contactEmail: String = "",
    val hasBindFb: Boolean = false,
    val fbUrl: String = "",
    val fbEmail: String? = null,
    val isUseFbImage: Boolean = false,
    val fbImagePath: String = "",
    val hasBindingCellphone: Boolean = false,
    val cellphone: String = "",
    val registerTime: String = "",
    val channelId: Long = -1L,
    val channelImagePath: String? = null
) {
    /** 併入手機帳號資料 */
    fun withCellPhoneAccountInfo(info: CellphoneAccountInfo) = copy(
        contactEmail = info.contactEmail,
        hasBindingCellphone = info.hasBindingAccount,
        hasUnverifiedContactEmail = info.hasUnverifiedEmail,
        fbEmail = info.fbMail,
        fbUrl = info.fbUrl,
        cellphone = info.cellPhone,
        registerTime = info.registerTime.toString()
    )

    /** 併入伺服器的會員資料 */
    fun withMemberProfile(result: MemberProfileResult) = copy(
        channelId = result.channelId,
        nickName = result.nickName,
        loginEmail = result.email,
        hasBindingLoginEmail = result.email.isNotEmpty(),
        headImagePath = result.imagePath,
        hasBindFb = result.hasBindingFb,
        isUseFbImage = result.useFbImage,
        fbImagePath = result.fbImage,
        channelImagePath = result.channelImage
    )
}
