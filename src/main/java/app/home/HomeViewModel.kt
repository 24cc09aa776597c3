/*
 * Holds home-screen state and loads it from the network. openApp calls the open-app endpoint and,
 * only if that succeeds, calls loadUserInfo. loadUserInfo stores the banana type, records the
 * level, and publishes progress and remaining invoices through LiveData that the fragment
 * observes. Both mutable LiveData stay private, and callers see only read-only views.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import zenlerex.ZenleRex
import kotlinx.coroutines.launch
import levels.LevelThresholds
import logging.Logger

class HomeViewModel(
    val userUseCase: UserPreferences,
    val growUseCase: NetworkHolder
) : ViewModel() {

    private val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = mutableProgress

    private val mutableRemainingInvoices = MutableLiveData<Int>()
    val remainingInvoices: LiveData<Int> get() = mutableRemainingInvoices

    /**
     * Stays 1 until loadUserInfo succeeds; the fragment reads it to pick the next level's title.
     */
    @JvmField var level: Int = 1

    /**
     * Reads preferences on every call, so it reflects whatever setZenleRex stored last.
     */
    fun getBananaType() = userUseCase.getZenleRex()

    fun openApp() {
        viewModelScope.launch {
            // Also catches anything thrown inside loadUserInfo, such as a null body, and logs only
            // its message.
            runCatching {
                val response = growUseCase.networkInterface.openApp()
                if (response.isSuccessful) {
                    Logger.info("openApp api success")
                    loadUserInfo()
                } else {
                    Logger.info("openApp api fail")
                }
            }.onFailure {
                Logger.error(it.message)
            }
        }
    }

    suspend fun loadUserInfo() {
        val response = growUseCase.networkInterface.getUserInfo()
        if (response.isSuccessful) {
            // An empty successful body throws here; when called from openApp, that error ends up
            // in the onFailure log.
            val info = response.body()!!
            val memberId = info.memberId
            val barcode = info.barcode
            val invoiceCount = info.invoiceCount
            val level = info.level
            val unlockedSerials = info.unlockedSerials
            val remainingBanSeconds = info.remainingBanSeconds

            // Only levels 1 through 6 change the stored banana type; any other level keeps the
            // previous one.
            if (level in 1..6) {
                val zenleRex = when (level) {
                    1 -> ZenleRex.BANANA01
                    2 -> ZenleRex.BANANA02
                    3 -> ZenleRex.BANANA03
                    4 -> ZenleRex.BANANA04
                    5 -> ZenleRex.BANANA05
                    6 -> ZenleRex.BANANA06
                    7 -> ZenleRex.BANANA07
                    8 -> ZenleRex.BANANA08
                    9 -> ZenleRex.BANANA09
                    10 -> ZenleRex.BANANA10
                    11 -> ZenleRex.BANANA11
                    12 -> ZenleRex.BANANA12
                    13 -> ZenleRex.BANANA13
                    14 -> ZenleRex.BANANA14
                    15 -> ZenleRex.BANANA15
                    16 -> ZenleRex.BANANA16
                    17 -> ZenleRex.BANANA17
                    18 -> ZenleRex.BANANA18
                    19 -> ZenleRex.BANANA19
                    20 -> ZenleRex.BANANA20
                    else -> ZenleRex.BANANA01
                }
                userUseCase.setZenleRex(zenleRex)
            }

            // Recorded for every level, even those that leave the stored type unchanged.
            this.level = info.level
            // Level 20 is treated as the top level, with a full bar and nothing remaining.
            if (info.level != 20) {
                val currentLevelInvoiceMinimum = LevelThresholds.forLevel(info.level)
                val nextLevelInvoiceMinimum = LevelThresholds.forLevel(info.level + 1)
                // Worked example: if the current level's minimum is 10, the next level's minimum
                // is 30 and the count is 25, then needed is 20, remaining is 5, and progress is
                // (15 × 100) / 20 = 75.
                val neededNumberOfInvoice = LevelThresholds.minimumInvoices(nextLevelInvoiceMinimum) - LevelThresholds.minimumInvoices(currentLevelInvoiceMinimum)
                val remainingInvoices = LevelThresholds.minimumInvoices(nextLevelInvoiceMinimum) - info.invoiceCount
                // Integer division truncates the percentage. The zero check avoids dividing by
                // zero when both levels share a minimum.
                mutableProgress.value = if (neededNumberOfInvoice != 0) {
                    (((neededNumberOfInvoice - remainingInvoices) * 100) / neededNumberOfInvoice)
                } else {
                    0
                }
                mutableRemainingInvoices.value = remainingInvoices
            } else {
                mutableProgress.value = 100
                mutableRemainingInvoices.value = 0
            }
        } else {
            // On a non-success response, progress, remaining invoices and level are left
            // unchanged.
            Logger.error(response)
        }
    }

}
