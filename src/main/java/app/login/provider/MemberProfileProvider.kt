/*
 * Loads a member's profile and cellphone account info, each wrapped in a Result.
 */
package app.login.provider

import app.model.CellphoneAccountInfo
import app.model.MemberProfileResult

/**
 * 會員資料來源
 */
interface MemberProfileProvider {
    suspend fun getMemberProfileFromService(): Result<MemberProfileResult>

    suspend fun getCellPhoneAccountInfo(): Result<CellphoneAccountInfo>
}
