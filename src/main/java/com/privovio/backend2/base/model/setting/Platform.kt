package com.privovio.backend2.base.model.setting

/**
 * The platform the backend is told the app runs on.
 */
enum class Platform(val code: Int) {
    Android(2)
}
