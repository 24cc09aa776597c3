package state

import header.InvoicePrizeInfo

/** Prize status of a scanned invoice; message carries the invoice date (yyyy/MM/dd) shown in the banner. */
sealed class ScanResult(val message: String) {
    /** The time to claim its prize is over. */
    class Expired(message: String) : ScanResult(message)

    /** Its period is not drawn yet. */
    class NoLottery(message: String) : ScanResult(message)

    /** Drawn, and it won nothing. */
    class NoWin(message: String) : ScanResult(message)

    /** It won [prize]. */
    class Reward(message: String, val prize: InvoicePrizeInfo) : ScanResult(message)
}
