package app.cellphone.api

import com.privovio.backend2.cellphone.service.api.getaccountinfo.AccountInfo

/** The login library's calls about a cellphone account. */
interface CellphoneWeb {
    /** The signed-in member's account info (contact e-mail, bound accounts, cellphone, register time). */
    suspend fun getAccountInfo(): Result<AccountInfo>
}
