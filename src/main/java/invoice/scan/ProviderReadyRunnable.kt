package invoice.scan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import kotlinx.coroutines.launch

/**
 * Runs on the main thread once the camera provider is ready (kind 0: the scan page). Binds a
 * preview and the QR analyser to the page's view, so the camera stops with the view. The analyser
 * decodes every QR code in a frame on the camera executor; their texts go to
 * SearchBarcodeCoroutine on the main thread, which keeps the left e-invoice code.
 */
class ProviderReadyRunnable(
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val fragment: ScanFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        val binding = fragment.binding ?: return
        val provider = providerFuture.get()
        val viewModel = fragment.viewModel
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.fragScanPreview.surfaceProvider)
        val analysis = ImageAnalysis.Builder().build()
        analysis.setAnalyzer(fragment.cameraExecutor) { image ->
            val texts = decode(image)
            scope.launch {
                for (text in texts) SearchBarcodeCoroutine(viewModel, text).search()
            }
        }
        provider.unbindAll()
        provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }

    /** The texts of the QR codes in the frame's luminance plane (none when it holds none). */
    private fun decode(image: ImageProxy): List<String> {
        try {
            val plane = image.planes[0]
            val data = ByteArray(plane.buffer.remaining())
            plane.buffer.get(data)
            val source = PlanarYUVLuminanceSource(data, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val hints = mapOf(DecodeHintType.CHARACTER_SET to "UTF-8", DecodeHintType.TRY_HARDER to true)
            return QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints).map { it.text }
        } catch (e: NotFoundException) {
            return emptyList()
        } finally {
            image.close()
        }
    }
}
