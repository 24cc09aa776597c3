/*
 * Callable that runs initView on the held main activity.
 */
package com.privovio.almevia.view.base

class InitViewReference(private val activity: AlmeViaMainActivity)  {

    operator fun invoke() {
        activity.initView()
    }
}
