package state

import header.InvoicePrizeInfo

/** Prize status of an invoice entered by hand; number carries the invoice date (yyyy/MM/dd) shown in the banner. */
sealed class PrizeState {
    /** Its period is not drawn yet. */
    class NoLotteryResult(@JvmField val number: String?) : PrizeState()

    /** It won [prize]. */
    class WinResult(@JvmField val number: String?, @JvmField val prize: InvoicePrizeInfo) : PrizeState()

    /** Drawn, and it won nothing. */
    class ExpiredPrizeState(@JvmField val number: String?) : PrizeState()

    /** The time to claim its prize is over. */
    class ExpiredResult(@JvmField val number: String?) : PrizeState()
}
