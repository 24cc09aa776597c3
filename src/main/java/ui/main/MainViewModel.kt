/*
 * Starts the main screen's network work: openApp calls the open-app endpoint and, only on success,
 * fetchUserInfo loads the member record. From that record it either publishes the newly reached
 * levels through levels or, when none are new, reads the prize status from Firebase Remote Config.
 * It parses that status with Gson and publishes it through openPrizeStatus unless the stored flag
 * says that period's lottery is done. Both LiveData fields are written only inside that coroutine,
 * and observers see only the read-only views.
 */
package ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zenlerex.ZenleRexModel
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUserInfo
import com.privovio.shaogaoinvoice.ui.main.model.OpenPrizeStatusData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch
import logging.Logger
import mapper.BananaStyleMapper
import remoteconfig.RemoteConfigValueType
import app.invoice.NetworkHolder
import app.invoice.UserPreferences

/**
 * 在主頁面進行的網路及內部邏輯準備
 * @property userUseCase UserPreferences SharedPreferences存取
 * @property growUseCase NetworkHolder Grow網路API存取
 * @property gson 負責轉換 JSON
 */
class MainViewModel(
    private val userUseCase: UserPreferences,
    private val growUseCase: NetworkHolder,
    private val gson: Gson,
) : ViewModel() {

    // 紀錄等級變化
    private val mutableLevels = MutableLiveData<ArrayList<ZenleRexModel>>()
    /**
     * Exposed read-only so that only fetchUserInfo can post a list of level entries to observers.
     */
    val levels: LiveData<ArrayList<ZenleRexModel>> = mutableLevels

    // 是否要開獎
    private val mutableOpenPrizeStatus = MutableLiveData<OpenPrizeStatusData>()
    val openPrizeStatus: LiveData<OpenPrizeStatusData> = mutableOpenPrizeStatus

    /**
     * 呼叫 openApp API，成功後取得會員資訊
     */
    fun openApp() {
        // viewModelScope cancels this call when the view model is cleared, and the catch logs any
        // throw from either request, including ones from fetchUserInfo that its own catches do not
        // handle.
        viewModelScope.launch {
            try {
                val openAppResponse = growUseCase.networkInterface.openApp()
                if (openAppResponse.isSuccessful) {
                    Logger.info("openApp api success")
                    // fetchUserInfo runs only after openApp succeeded, so a failed open leaves
                    // both LiveData fields untouched.
                    fetchUserInfo()
                } else {
                    Logger.info("openApp api fail")
                }
            } catch (t: Throwable) {
                Logger.error(t.message)
            }
        }
    }

    /**
     * 取得會員資訊
     */
    private suspend fun fetchUserInfo() {
        val userInfoResponse = growUseCase.networkInterface.getUserInfo()
        if (userInfoResponse.isSuccessful) {
            // A successful response with no body throws here, and openApp's catch logs it.
            val userInfo = userInfoResponse.body()!!
            userInfo.memberId
            userInfo.barcode
            userInfo.invoiceCount
            val level = userInfo.level
            val unlockedSerials = userInfo.unlockedSerials
            userInfo.remainingBanSeconds
            // The highest unlocked serial is the starting point: every level above it, up to the
            // current level, counts as newly reached.
            val maxSerial = unlockedSerials.max()
            val changeLevels = arrayListOf<ZenleRexModel>()
            if (maxSerial + 1 <= level) {
                // Example: maxSerial 2 and level 5 give serials 3, 4 and 5, each mapped to a style
                // and its drawable resource and added with both flags false.
                for (i in (maxSerial + 1)..level) {
                    val style = BananaStyleMapper.styleOf(i)
                    val resId = BananaStyleMapper.resIdOf(style)
                    changeLevels.add(
                        ZenleRexModel(
                            style,
                            resId,
                            false,
                            false
                        )
                    )
                }
            }

            // changeLevels is empty whenever level is not above maxSerial, so the prize status is
            // checked only when no new level needs to be shown, and level changes take priority.
            if (maxSerial == level || changeLevels.size == 0) {
                try {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    // 依泛型參數決定要以哪種型別讀取遠端設定
                    val type = (RemoteConfigValueType::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                    val openPrizeStatusJson = when (type) {
                        Long::class.javaObjectType -> remoteConfig.getLong("openPrizeStatus")
                        String::class.java -> remoteConfig.getString("openPrizeStatus")
                        Boolean::class.javaObjectType -> remoteConfig.getBoolean("openPrizeStatus")
                        Double::class.javaObjectType -> remoteConfig.getDouble("openPrizeStatus")
                        else -> throw IllegalArgumentException("不支援的類型")
                    } as String
                    // Only JSON syntax errors and null pointers are caught locally; other failures
                    // reach openApp's catch.
                    val openPrize = gson.fromJson(openPrizeStatusJson, OpenPrizeStatusData::class.java)
                    // The period is stored as the latest one that can be drawn before the status
                    // is posted, and nothing is posted once that period's lottery is marked done.
                    if (!isLotteryComplete(openPrize.period)) {
                        userUseCase.setLatestCanLotteryPeriod(openPrize.period)
                        mutableOpenPrizeStatus.value = openPrize
                    }
                }catch (e: JsonSyntaxException) {
                    Logger.error(e)
                } catch (e: NullPointerException) {
                    Logger.error(e)
                }
            } else {
                mutableLevels.value = changeLevels
            }
        } else {
            // A failed user info response is logged, and neither LiveData changes.
            Logger.error(userInfoResponse)
        }
    }

    /**
     * 是否抽獎完成
     * @param period String
     * @return Boolean
     */
    private fun isLotteryComplete(period: String): Boolean {
        // The flag key is the period followed by _lottery_is_complete, and a period with no stored
        // flag counts as not done.
        return userUseCase.userSharedPreferences.preferences.getBoolean(period + "_lottery_is_complete", false)
    }

}
