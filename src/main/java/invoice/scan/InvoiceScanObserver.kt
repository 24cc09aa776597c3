/*
 * Reacts to observed values in one of two modes, chosen by the constructor's type. With type 0,
 * the target is treated as a ScanFragment and each value as a ScanResult: the observer logs
 * analytics events, vibrates the device for 100 ms and shows a toast chosen by the result. With
 * any other type, the target is treated as a HomeFragment and the value as an Int progress. The
 * casts are not checked against type, so a mismatched pairing throws ClassCastException on the
 * first change.
 */
package invoice.scan

import app.parameters.ParameterHolder
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.privovio.shaogaoinvoice.R
import tracking.Tracker
import state.ScanResult
import app.home.HomeFragment
import errors.MissingInstanceException

class InvoiceScanObserver(val target: Fragment, val type: Int) : Observer<Any> {

    override fun onChanged(result: Any) {
        when (type) {
            0 -> {
                //region 核奖
                target as ScanFragment
                result as ScanResult
                // A missing Tracker instance throws here, before any event is logged, any
                // vibration runs or any toast shows. A null firebaseAnalytics only skips the
                // logging calls.
                val analytics = Tracker.instance ?: throw MissingInstanceException()

                analytics.firebaseAnalytics?.logEvent("scan_invoice",
                    toBundle(emptyList()))

                // From API 31 (S), the vibrator is the VibratorManager's default vibrator. Older
                // versions get a Vibrator service directly. The same SDK check then picks the
                // matching cast and vibrate overload.
                val vibratorManager =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        target.requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                    else
                        target.requireContext().getSystemService(Context.VIBRATOR_SERVICE)
                val vibrator =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        (vibratorManager as VibratorManager).defaultVibrator
                    else
                        vibratorManager as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    // -1 is the value of VibrationEffect.DEFAULT_AMPLITUDE, so the 100 ms one-shot
                    // uses the device's default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(100, -1))
                else
                    vibrator.vibrate(100)
                // The three non-winning results share the normal background and pass false to
                // showWinToast. They differ only in event name and string resource, while Reward
                // passes true.
                when (result) {
                    is ScanResult.Expired -> {
                        analytics.firebaseAnalytics?.logEvent("scan_invoice_expired",
                            toBundle(emptyList()))
                        target.showWinToast(R.drawable.frag_scan_cl_normal,
                            false,
                            result.message,
                            R.string.expired)

                    }
                    is ScanResult.NoLottery -> {
                        analytics.firebaseAnalytics?.logEvent("scan_invoice_not_draw",
                            toBundle(emptyList()))
                        target.showWinToast(R.drawable.frag_scan_cl_normal,
                            false,
                            result.message,
                            R.string.no_lottery)
                    }
                    is ScanResult.NoWin -> {
                        analytics.firebaseAnalytics?.logEvent("scan_invoice_not_reward",
                            toBundle(emptyList()))
                        target.showWinToast(R.drawable.frag_scan_cl_normal,
                            false,
                            result.message,
                            R.string.no_win)
                    }
                    is ScanResult.Reward -> {
                        analytics.firebaseAnalytics?.logEvent("scan_invoice_reward",
                            toBundle(emptyList()))
                        // Only an exact prize amount picks a specific message. 10000000, 2000000
                        // and 200000 use the red background, and 40000 down to 200 use the yellow
                        // one. For example, 40000 shows yellow with R.string._2_40000, while an
                        // amount matching no branch, such as 500, falls to else and shows
                        // win_unknown on yellow.
                        when (result.prize.prizeAmount) {
                            10000000 -> target.showWinToast(R.drawable.frag_scan_cl_win_red_bg,
                                true,
                                result.message,
                                R.string._s_10000000)
                            2000000 -> target.showWinToast(R.drawable.frag_scan_cl_win_red_bg,
                                true,
                                result.message,
                                R.string._a_2000000)
                            200000 -> target.showWinToast(R.drawable.frag_scan_cl_win_red_bg,
                                true,
                                result.message,
                                R.string._1_200000)
                            40000 -> target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                true,
                                result.message,
                                R.string._2_40000)
                            10000 -> target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                true,
                                result.message,
                                R.string._3_10000)
                            4000 -> target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                true,
                                result.message,
                                R.string._4_4000)
                            1000 -> target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                true,
                                result.message,
                                R.string._5_1000)
                            200 -> target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                true,
                                result.message,
                                R.string._6_200)
                            else -> {
                                target.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg,
                                    true,
                                    result.message,
                                    R.string.win_unknown)
                            }
                        }
                    }
                }
                //endregion
            }
            else -> {
                //用來設定拉條
                target as HomeFragment
                //region 拉條
                val setProgress = result as Int
                // requireView throws if the fragment has no view. If no ProgressBar with this id
                // is found, the safe call skips setting progress.
                target.requireView().findViewById<ProgressBar>(R.id.frag_home_pb)?.progress = setProgress
                //endregion
            }
        }
    }

    // Puts each event parameter into a bundle as a string
    private fun toBundle(parameters: List<ParameterHolder.KeyValue>): Bundle {
        val bundle = Bundle()
        // A key repeated in the list overwrites the earlier value, and an empty list gives an
        // empty Bundle.
        for (parameter in parameters) {
            bundle.putString(parameter.key, parameter.value)
        }
        return bundle
    }
}
