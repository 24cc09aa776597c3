/*
 * Runs a camera scan screen and shows timed result panels. The view binding and a single-thread
 * executor are created in onCreateView and released in onDestroyView, so both exist only while the
 * view does. onViewCreated subscribes to the view model's two streams. It then starts the camera
 * at once if camera permission is held, or else asks for it through a launcher whose result goes
 * to PermissionCallback. startCamera hands the camera provider future to ProviderReadyRunnable on
 * the main thread.
 */
package invoice.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callback.PermissionCallback
import databinding.FragmentScanBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanFragment : Fragment() {

    companion object {

        private const val CLICK_DELAY_TIME = 1500L
    }

    val viewModel by viewModel<ScanViewModel>()

    /**
     * Non-null only from onCreateView until onDestroyView; both show methods use !! and throw if
     * called outside that window.
     */
    var binding: FragmentScanBinding? = null

    lateinit var cameraExecutor: ExecutorService

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionCallback(this, 3)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentScanBinding.inflate(inflater, container, false)
        // A fresh executor per view, matching the shutdown in onDestroyView; shutdown refuses new
        // tasks but lets queued ones finish.
        cameraExecutor = Executors.newSingleThreadExecutor()

        return binding?.root
    }

    override fun onDestroyView() {

        cameraExecutor.shutdown()

        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and a recreated view does not gather duplicates.
        viewModel.prizeInfo.observe(viewLifecycleOwner, InvoiceScanObserver(this, 0))
        viewModel.invoiceStatus.observe(viewLifecycleOwner, app.account.EventObserver(this, 1))
        //判斷是否有相機權限 若無則開啟詢問視窗
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else
            cameraPermissionLauncher.launch(
                arrayOf(Manifest.permission.CAMERA)
            )


    }

    fun startCamera() {
        //建立CameraProvider.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Runs once the provider future completes; the main executor keeps that work on the UI
        // thread.
        val listener = ProviderReadyRunnable(cameraProviderFuture, this, 0)

        cameraProviderFuture.addListener(listener, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     *  顯示發票提示訊息
     */
    fun showMessage(invoiceText: Int) {

        binding!!.apply {
            fragScanTvInvoice.text = getString(invoiceText)
            fragScanClInvoice.isVisible = true

            // Each call starts its own timer, so a timer from an earlier call can hide a panel
            // that a later call just showed.
            lifecycleScope.launch {
                delay(CLICK_DELAY_TIME)

                fragScanClInvoice.isVisible = false
            }
        }
    }

    /**
     * 彈出綁定結果
     */
    fun showWinToast(layoutId: Int, isNormalSet: Boolean, date: String, msgId: Int) {

        binding!!.apply {

            fragScanClWin.setBackgroundResource(layoutId)

            fragScanTvDate.text = date

            fragScanTvMsg.text = getString(msgId)

            fragScanClWin.isVisible = true

            // The image shows only when isNormalSet is true; the coroutine below hides it along
            // with the panel after CLICK_DELAY_TIME milliseconds.
            fragScanIvWin.isVisible = isNormalSet

            lifecycleScope.launch {
                delay(CLICK_DELAY_TIME)

                fragScanIvWin.isVisible = false

                fragScanClWin.isVisible = false
            }
        }
    }

}
