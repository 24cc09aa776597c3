package app.login.result

import app.dialog3.LoginMethod
import app.dialog3.PlatformType
import app.dialog3.RichPowerProduct
import app.login3.MemberProfile
import java.util.Date

/** A finished login: how, who, the member's paid status and expiry, and the products granted per group. */
data class LoginResult(
    val method: LoginMethod,
    val profile: MemberProfile,
    val memberStatus: PlatformType,
    val expireDate: Date,
    val products: Map<RichPowerProduct, List<Long>>,
)
