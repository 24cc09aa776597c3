/*
 * Lists product constants. Each constant is declared with a product-name string, which is its
 * constant name written in upper camel case.
 */
package app.dialog3;

public enum RichPowerProduct {
    RICH_POWER_PAID("RichPowerPaid"),
    RICH_POWER_TRY_OUT("RichPowerTryOut"),
    RICH_POWER_FREE("RichPowerFree"),
    RICH_POWER_FUNCTION("RichPowerFunction"),
    MOBILE_PAID("MobilePaid"),
    MEDIA_PAID("MediaPaid"),
    RICH_POWER_WEB_PAID("RichPowerWebPaid"),
    MOBILE_FUNCTION_PAID("MobileFunctionPaid");

    private RichPowerProduct(String productName) {
    }
}
