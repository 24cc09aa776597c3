package com.privovio.shaogaoinvoice.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import analytics3.AutoShowRewardEvent
import analytics3.RewardNotYetEvent
import app.banana.ui.GrowthFragment
import app.enter.EnterFragment
import app.home.HomeFragment
import app.invoice.ui.InvoiceFragment
import app.lottery.ready.LotteryFragment
import app.lottery.reward.RewardNotYetDialog
import app.notification.IntentExtras
import app.unlock.ui.UnlockDialogFragment
import com.privovio.almevia.view.web.WebActivity
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity
import com.privovio.shaogaoinvoice.ui.main.model.OpenPrizeStatusData
import databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.Tracker
import ui.main.MainViewModel
import ui.personal.PersonalFragment

/** The bottom-navigation host of the app's tabs. */
class MainActivity : AppCompatActivity() {

    @JvmField
    var binding: ActivityMainBinding? = null

    private val viewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> HomeFragment()
                R.id.navigation_guide -> GrowthFragment()
                R.id.navigation_scan -> EnterFragment()
                R.id.navigation_invoice -> InvoiceFragment()
                R.id.navigation_personal -> PersonalFragment()
                else -> null
            }?.let { supportFragmentManager.beginTransaction().replace(R.id.container, it, it.javaClass.simpleName).commit() } != null
        }
        // The app opens on the home tab.
        if (savedInstanceState == null) binding.bottomNavigation.selectedItemId = R.id.navigation_home
        // New mascot styles open the unlock dialog (BindObserver's kind 1); the drawn period opens the lottery.
        viewModel.levels.observe(this) {
            UnlockDialogFragment().apply { arguments = bundleOf(UnlockDialogFragment.ARG_BANANA_LIST to it) }
                .show(supportFragmentManager, "MainActivity")
        }
        viewModel.openPrizeStatus.observe(this) { showPrizeStatus(it) }
        if (savedInstanceState == null) viewModel.openApp()
        // A push or link that names a web page (the launch screen's navigation) opens it over the home tab.
        val navigation = intent.getSerializableExtra(LaunchActivity.EXTRA_NAVIGATION)
        if (savedInstanceState == null && navigation is IntentExtras.OpenUrl) {
            startActivity(Intent(this, WebActivity::class.java).putExtra("URL", navigation.url))
        }
    }

    /**
     * The lottery gate, as app.ui.handlers.MainObserver's prize-status branch has it (that file waits
     * for its other branch's VerifyCodeFragment): status 1 opens the lottery page, 0 the not-yet
     * message, any other only logs the automatic show.
     */
    private fun showPrizeStatus(data: OpenPrizeStatusData) {
        val tracker = Tracker.holder.getTracker()
        tracker.track(AutoShowRewardEvent("main"))
        when (data.status) {
            1 -> LotteryFragment().show(supportFragmentManager, "MainActivity")
            0 -> {
                tracker.track(RewardNotYetEvent("main", 0))
                RewardNotYetDialog().apply { arguments = bundleOf(RewardNotYetDialog.ARG_MSG to data.message) }
                    .show(supportFragmentManager, "MainActivity")
            }
        }
    }

    companion object {
        const val EXTRA_PAGE = "page"

        /** The main screen for one of the personal tab's pages, named in [EXTRA_PAGE]. */
        fun newInstance(context: Context, page: Page): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_PAGE, page)
    }
}

/**
 * The pages the personal tab opens the main screen for. This app's main screen holds none of them
 * (no camera or common-functions page), so the tab hides the buttons that ask for one.
 */
enum class Page { IDLE, CAMERA, FUNC, NICKNAME }
