package banana

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * The answer of a page the personal tab opened: on RESULT_OK the tab's view is built again, so its
 * header shows what the page changed.
 */
class BananaResultCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
            fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        }
    }
}
