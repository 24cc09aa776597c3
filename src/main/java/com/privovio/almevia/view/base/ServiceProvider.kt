/*
 * Callable that resolves an AaidTask from Koin through the given component, with no qualifier or
 * parameters; Koin throws if no definition exists.
 */
package com.privovio.almevia.view.base

import aaid.AaidTask
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class ServiceProvider(private val callbacks: ComponentCallbacks)  {

    // 自元件的注入範圍取得 AaidTask
    operator fun invoke(): AaidTask =
        callbacks.getKoin().get(AaidTask::class, null, null)
}
