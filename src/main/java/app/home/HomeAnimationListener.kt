/*
 * Restarts a Lottie animation five seconds after each time it ends. The wait runs in the
 * fragment's view lifecycle scope, so it is cancelled when that view is destroyed.
 */
package app.home

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeAnimationListener(
    private val fragment: HomeFragment,
    private val animationView: LottieAnimationView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // replay the animation after a pause
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch {
            delay(5_000L)
            animationView.playAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
