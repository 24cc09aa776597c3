/*
 * Spaces scans more than two seconds apart, checks the barcode's shape and passes it to
 * queryInvoice, logging any throwable instead of rethrowing.
 */
package invoice.scan

import java.util.regex.Pattern
import util.log

/**
 * 發票及手機資訊綁定coroutine
 */
class SearchBarcodeCoroutine(private val viewModel: ScanViewModel, private val barcode: String) {

    suspend fun search() {

        try {
            //判斷是否間隔太短 ex 2s
            if (viewModel.lastScanTime < System.currentTimeMillis() - 2000) {

                val lengthValid = barcode.length >= 77

                // Only the first 53 characters are matched: 2 letters, 19 digits, 16 hex digits,
                // 16 digits.
                if (lengthValid && Pattern.compile("^[A-Z]{2}\\d{8}\\d{7}\\d{4}[0-9a-fA-F]{8}[0-9a-fA-F]{8}\\d{8}\\d{8}$").matcher(barcode.substring(0, 53)).matches()) {

                    // Stamped before the query, so a failing query still blocks rescans for two
                    // seconds.
                    viewModel.lastScanTime = System.currentTimeMillis()

                    viewModel.queryInvoice(barcode)
                }

            }

        } catch (e: Throwable) {
            e.log()
        }
    }
}
