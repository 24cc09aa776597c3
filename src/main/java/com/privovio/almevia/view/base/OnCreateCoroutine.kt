/*
 * Suspend callable that calls start on the activity's authorizationLazy value, so it must run
 * inside a coroutine.
 */
package com.privovio.almevia.view.base

class OnCreateCoroutine(private val activity: AlmeViaMainActivity)  {

    suspend operator fun invoke() {
        // 建立頁面時啟動延遲取得的 AaidTask
        activity.authorizationLazy.value.start()
    }
}
