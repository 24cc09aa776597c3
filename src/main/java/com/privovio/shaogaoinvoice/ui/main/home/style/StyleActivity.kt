package com.privovio.shaogaoinvoice.ui.main.home.style

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carrier.style.CarrierStyleAdapter
import app.carrier.style.CarrierStyleViewModel
import carrier.CarrierMissionResult
import carriermodel.CarrierStyleModel
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.widget.CarrierWidget
import com.privovio.shaogaoinvoice.ui.widget.MediumCarrierWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The carrier style chooser: three cards with the member's barcode; a locked style opens its
 * mission, and a chosen style is stored for the medium carrier widget.
 */
class StyleActivity : AppCompatActivity() {

    val viewModel: CarrierStyleViewModel by viewModel()

    @JvmField
    val adapterLazy: Lazy<CarrierStyleAdapter> = lazy {
        CarrierStyleAdapter({ model: CarrierStyleModel -> onCarrierClick(model) }, viewModel.userUseCase.barcode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style)
        // The back arrow and the carriers' observer are this page's kinds of app.ui.handlers.ActionClickListener (1)
        // and app.login2.LiveDataObserver (1), which stay out with other screens' branches.
        ActivityCompat.requireViewById<ImageView>(this, R.id.iv_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.rv_style).apply {
            layoutManager = LinearLayoutManager(this@StyleActivity)
            adapter = adapterLazy.value
        }
        viewModel.carriers.observe(this) { adapterLazy.value.submitList(it) }
        viewModel.loadCarriers()
    }

    private fun onCarrierClick(model: CarrierStyleModel) {
        if (model.locked) {
            val handler = StyleResultHandler(this)
            AlertDialog.Builder(this)
                .setMessage(if (model.style == 2) R.string.act_style_mission_2 else R.string.act_style_mission_3)
                .setPositiveButton(R.string.act_style_mission_go) { _, _ -> handler.invoke(CarrierMissionResult(model.style, true)) }
                .setNegativeButton(R.string.act_style_mission_later) { _, _ -> handler.invoke(CarrierMissionResult(model.style, false)) }
                .show()
            return
        }
        viewModel.userUseCase.setMediumCarrierStyleCode(model.style)
        CarrierWidget.update(this, MediumCarrierWidget::class.java)
        setResult(RESULT_OK)
        viewModel.loadCarriers()
    }

    companion object {
        @JvmField
        var styleFlag = 0

        const val DEFAULT_VALUE = 0

        /** A mission was done: the style is unlocked (the handler then clears its lock flag). */
        @JvmStatic
        fun handleUnlocked(activity: StyleActivity) {
            Toast.makeText(activity, R.string.act_style_unlocked, Toast.LENGTH_SHORT).show()
        }

        /** The mission was left undone: the style stays locked. */
        @JvmStatic
        fun handleLocked(activity: StyleActivity, result: CarrierMissionResult) {
            Toast.makeText(activity, R.string.act_style_locked, Toast.LENGTH_SHORT).show()
        }
    }
}
