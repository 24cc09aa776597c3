package com.privovio.almevia.view.bind.cellphone.input

import android.content.Intent
import android.view.View
import com.privovio.almevia.view.web.WebActivity
import com.privovio.shaogaoinvoice.R

/**
 * The input page's clicks, told apart by the clicked view's id: the page's own kinds of the R8-merged
 * app.bind.listeners FragmentClickListener (Next), MainClickListener and MemberBindClickListener (the
 * privacy and terms pages), BindClickListener (a tap outside the fields hides the keyboard) and
 * ActionClickListener (the toolbar's close, whose navigation button has no id), all kind 0; their
 * other kinds are screens that exist nowhere, so they stay out.
 */
class InputPageClickListener(private val activity: MemberBindCellphoneInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.next_step_button -> activity.viewModel.getSms(activity.binding.phoneEditText.text.toString())
            R.id.member_bind_terms_textView -> openWebPage(R.string.almevia_service_policy_url, R.string.almevia_service_web_page_title)
            R.id.member_bind_privacy_textView -> openWebPage(R.string.almevia_privacy_policy_url, R.string.almevia_privacy_web_page_title)
            R.id.member_bind_input_root -> activity.hideKeyBoard()
            else -> activity.finishAfterTransition()
        }
    }

    private fun openWebPage(urlRes: Int, titleRes: Int) {
        activity.startActivity(
            Intent(activity, WebActivity::class.java)
                .putExtra("URL", activity.getString(urlRes))
                .putExtra("TITLE", activity.getString(titleRes))
        )
    }
}
