package com.privovio.backend2.authorization.service.api.getexpiredtime;

/**
 * The authorization service's product types (sent by name).
 */
public enum Type {
    RICH_POWER_PAID,
    RICH_POWER_TRY_OUT,
    RICH_POWER_FREE,
    RICH_POWER_FUNCTION,
    MOBILE_PAID,
    MEDIA_PAID,
    RICH_POWER_WEB_PAID,
    MOBILE_FUNCTION_PAID
}
