/*
 * Builds the home screen: the member barcode drawn as a CODE_39 bitmap, the carrier style icon, an
 * animated banana character with rotating phrases, and a progress bar toward the next level.
 * onCreateView builds the binding by hand and throws on any missing view. onViewCreated fills
 * views from stored preferences, observes the view model's progress and remaining-invoice
 * LiveData, wires clicks, and then calls openApp, whose network result later pushes new values
 * into those LiveData. The binding exists only between onCreateView and onDestroyView, and every
 * `!!` access assumes that window.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.login3.CarrierIconMapper
import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity
import tracking.Tracker
import zenlerex.ZenleRex
import com.airbnb.lottie.LottieAnimationView
import com.privovio.shaogaoinvoice.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.HomeFragmentBinding

class HomeFragment : Fragment() {

    /**
     * Resolved through Koin and scoped to this fragment, so it outlives view recreation.
     */
    val viewModel by viewModel<HomeViewModel>()

    /**
     * Cleared in onDestroyView so destroyed views are not kept alive; a `!!` access outside the
     * view lifecycle throws.
     */
    var binding: HomeFragmentBinding? = null

    /**
     * A fragment field, so it keeps counting across view recreation; phrase 0 is shown at start,
     * so the first click shows phrase 1.
     */
    private var bananaIndex = 0

    /** Opens the carrier-style screen (verify.ClickActionListener kind 1); back here, the chosen style's icon shows. */
    val styleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The safe call skips the update if the result arrives while no view exists.
        binding?.fragHomeIvCarrierBanana?.setImageResource(CarrierIconMapper.getIconResId(viewModel.userUseCase.getMediumCarrierStyleCode()))
    }

    /**
     * Replays the banana animation and advances to the next phrase. The phrase list must hold at
     * least five entries, or indexing throws.
     */
    fun showNextBananaSay() {
        binding!!.fragHomeIvBanana.playAnimation()
        // Pre-increment, then modulo 5, cycles the phrases as 1, 2, 3, 4, 0, 1… For example, when
        // bananaIndex is 4 it becomes 5, and 5 % 5 selects phrase 0.
        val say = viewModel.getBananaType().phrases[++bananaIndex % 5]
        binding!!.fragHomeTvBananaSay.text = say
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // Builds an exception that names the missing view's resource, so a layout mismatch fails
        // at once.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val btnShare = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.frag_home_btn_share)
            ?: throw missingView(R.id.frag_home_btn_share)
        val cvBarcode = ViewBindings.findChildViewById<CardView>(root, R.id.frag_home_cv_barcode)
            ?: throw missingView(R.id.frag_home_cv_barcode)
        val ivBanana = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.frag_home_iv_banana)
            ?: throw missingView(R.id.frag_home_iv_banana)
        val ivBarcode = ViewBindings.findChildViewById<ImageView>(root, R.id.frag_home_iv_barcode)
            ?: throw missingView(R.id.frag_home_iv_barcode)
        val ivCarrierBanana = ViewBindings.findChildViewById<ImageView>(root, R.id.frag_home_iv_carrier_banana)
            ?: throw missingView(R.id.frag_home_iv_carrier_banana)
        val pb = ViewBindings.findChildViewById<ProgressBar>(root, R.id.frag_home_pb)
            ?: throw missingView(R.id.frag_home_pb)
        val tvAnger = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_anger)
            ?: throw missingView(R.id.frag_home_tv_anger)
        val tvBananaSay = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_banana_say)
            ?: throw missingView(R.id.frag_home_tv_banana_say)
        val tvBarcode = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_barcode)
            ?: throw missingView(R.id.frag_home_tv_barcode)
        val tvLvUpMsg = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_lv_up_msg)
            ?: throw missingView(R.id.frag_home_tv_lv_up_msg)
        val tvMyCarrier = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_my_carrier)
            ?: throw missingView(R.id.frag_home_tv_my_carrier)
        val tvName = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_name)
            ?: throw missingView(R.id.frag_home_tv_name)
        val tvNumberOfInvoice = ViewBindings.findChildViewById<TextView>(root, R.id.frag_home_tv_number_of_invoice)
            ?: throw missingView(R.id.frag_home_tv_number_of_invoice)
        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        val scrollParent = root as NestedScrollView
        binding = HomeFragmentBinding(
            root = scrollParent,
            fragHomeBtnShare = btnShare,
            fragHomeCvBarcode = cvBarcode,
            fragHomeIvBanana = ivBanana,
            fragHomeIvBarcode = ivBarcode,
            fragHomeIvCarrierBanana = ivCarrierBanana,
            fragHomePb = pb,
            fragHomeTvAnger = tvAnger,
            fragHomeTvBananaSay = tvBananaSay,
            fragHomeTvBarcode = tvBarcode,
            fragHomeTvLvUpMsg = tvLvUpMsg,
            fragHomeTvMyCarrier = tvMyCarrier,
            fragHomeTvName = tvName,
            fragHomeTvNumberOfInvoice = tvNumberOfInvoice
        )
        return scrollParent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here because onCreateView always sets the binding before this callback.
        binding!!.apply {
            val barcodeString = viewModel.userUseCase.getBarcode()
            fragHomeTvBarcode.text = barcodeString.toString()
            // A member without a carrier yet has no barcode to draw (CODE_39 refuses empty contents).
            if (barcodeString.isNotEmpty()) fragHomeIvBarcode.setImageBitmap(
                createBarcodeBitmap(
                    barcodeString,
                    requireContext().getColor(R.color.orange_fff6be)
                )
            )
            // Shows the icon for the stored style code; styleLauncher's callback repeats this
            // after the style screen returns.
            fragHomeIvCarrierBanana.setImageResource(
                CarrierIconMapper.getIconResId(viewModel.userUseCase.getMediumCarrierStyleCode())
            )
            // Starts on phrase 0, matching the first value the click handlers skip past.
            fragHomeTvBananaSay.text = viewModel.getBananaType().phrases[0]
        }

        // Reads the delegated property once, so the observers and calls below share one reference.
        val viewModel = viewModel

        // observe progress & remaining
        viewModel.progress.observe(viewLifecycleOwner) { binding!!.fragHomePb.progress = it }
        // Zero comes from loadUserInfo's top-level branch, or from an invoice count equal to the
        // next level's minimum; it shows the full-bar drawable. Otherwise the title comes from the
        // entry whose index is level + 1. For example, at level 3 the entry with index 4 is
        // sought, and if none exists the text falls back to Lv.3.
        viewModel.remainingInvoices.observe(viewLifecycleOwner) { invoice ->
            if (invoice == 0) {
                binding!!.fragHomeTvLvUpMsg.text = "發票量滿載，放輕鬆！\n小蕉本蕉變身成功！"
                // Swaps in the rounded full-bar drawable so the completed state looks different
                // from a normal progress fill.
                binding!!.fragHomePb.progressDrawable =
                    requireContext().getDrawable(R.drawable.drawable_home_pb_rounded_full)
            } else {
                // The title is the style of the next level. If none matches, it falls back to
                // "Lv.<level>".
                binding!!.fragHomeTvLvUpMsg.text =
                    "再 $invoice 張發票就能變身為 ${ZenleRex.values().find { viewModel.level + 1 == it.index }?.title ?: "Lv.${viewModel.level}"}\n趕緊去刷吧！"
            }
        }

        // Opens the system chooser so the user can pick any app that accepts plain text, passing
        // the share message string.
        binding!!.fragHomeBtnShare.setOnClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message)), null))
        }

        // CLICK BARCODE
        binding!!.fragHomeCvBarcode.setOnClickListener {
            // The barcode style screen, as verify.ClickActionListener's kind 1 opens it (that listener stays out
            // with other screens' branches).
            Tracker.holder.getTracker().firebaseAnalytics?.logEvent("main_barcode_style_change", Bundle())
            // The result callback in styleLauncher refreshes the carrier icon. Registering that
            // launcher in a field initializer meets the rule that registration happen before the
            // fragment starts.
            styleLauncher.launch(Intent(requireContext(), StyleActivity::class.java))
        }

        // CLICK BANANA
        binding!!.fragHomeIvBanana.setOnClickListener {
            // The banana image and its speech text both advance the same phrase counter.
            showNextBananaSay()
        }

        // SAY BANANA
        binding!!.fragHomeTvBananaSay.setOnClickListener {
            showNextBananaSay()
        }

        // Progress and level text stay empty until this network call succeeds and loadUserInfo
        // posts values.
        viewModel.openApp()

        // Read from the stored type before openApp finishes; a type stored later by loadUserInfo
        // does not update this text here.
        binding!!.fragHomeTvMyCarrier.text = viewModel.getBananaType().title

        // Each time the animation ends, this listener replays it after a pause, forming an endless
        // loop while the view lives.
        binding!!.fragHomeIvBanana.addAnimatorListener(HomeAnimationListener(this, binding!!.fragHomeIvBanana))

        // Loads the animation asset named by the current banana type.
        binding!!.fragHomeIvBanana.setAnimation(viewModel.getBananaType().zipFileName)

        // Starts the first run; each later run is started by the listener.
        binding!!.fragHomeIvBanana.playAnimation()

        binding!!.fragHomeTvAnger.visibility = View.GONE
    }

    companion object {

        /**
         * Encodes content as CODE_39 at a requested 1000×250 and then sizes the bitmap from the
         * returned matrix, so the writer decides the final dimensions. Set cells become black and
         * unset cells take the given background colour. Empty content makes the encoder throw,
         * which is why the caller checks it first.
         */
        fun createBarcodeBitmap(content: String, background: Int): Bitmap {
            val bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.CODE_39,
                1_000,
                250,
                null
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Pixels are stored row-major: cell (x, y) goes to y * width + x, so with width 1000,
            // cell (3, 2) lands at index 2003.
            val pixels = IntArray(width * height)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    pixels[y * width + x] = if (bitMatrix[x, y]) {
                        Color.BLACK
                    } else {
                        background
                    }
                }
            }
            // ARGB_8888 keeps the full colour of the background value passed in.
            val bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitMap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitMap
        }

        private val TAG = HomeFragment::class.java.simpleName
    }

}
