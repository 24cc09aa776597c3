/*
 * Sends the new nickname as a profile GraphQL mutation in viewModelScope, stores it in preferences
 * on success, and sets nickNameChanged to the outcome.
 */
package app.nickname

import androidx.lifecycle.viewModelScope
import com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo.MutationData
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseNickName
import kotlinx.coroutines.launch

fun NicknameViewModel.changeNickName(nickName: String) {
    viewModelScope.launch {
        MutationData.Builder(
            nickName
        ).build()
            .let {
                // The token supplies the full generic response type, which erasure would otherwise
                // hide at runtime.
                profileApi.mutationMyUserGraphQlInfo<ResponseNickName>(it, ResponseNickNameToken().type)
            }
            .onSuccess {
                userPreferences.userSharedPreferences.putAccountName(nickName)
                nickNameChanged.value = true
            }.onFailure {
                nickNameChanged.value = false
            }
    }
}
