package app.ui.callback

import app.login3.MemberProfileCache
import org.koin.core.context.GlobalContext

/**
 * Saves the member the login library holds for the login just made (its profile's id, nickname and
 * e-mail) as the app's account, which the personal tab shows.
 */
internal fun LoginViewModel.saveMemberAccount() {
    val profile = GlobalContext.get().get<MemberProfileCache>().dataSource.profile
    userUseCase.saveAccount(profile.memberPk.toString(), profile.nickName, profile.loginEmail)
}
