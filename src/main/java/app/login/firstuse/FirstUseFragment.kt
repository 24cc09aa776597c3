/*
 * Shows the first-use screen, which offers a registration button and a link to log in with an
 * existing account. Once the view is created, it restyles the layout from the host login
 * activity's loginStyle unless that style sets useCustomStyle. It then wires click handlers that
 * notify the auth listener before they navigate. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.login.firstuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.dialog.BaseLoginFragment
import app.dialog3.LoginPage
import app.login3.ColorHelper
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R
import login.ui.FragmentFirstUseAlmeviaBinding

/**
 * 第一次使用者註冊的fragment
 */
class FirstUseFragment : BaseLoginFragment() {

    /**
     * Non-null only while the view exists. It is cleared on destroy so the fragment does not keep
     * the old view tree.
     */
    private var binding: FragmentFirstUseAlmeviaBinding? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstUseAlmeviaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     *  當前View進行銷毀
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * View建立完成之後的行為
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All styling is skipped if there is no login activity, no style, or the style asks for
        // custom styling.
        loginActivity?.let { activity ->
            activity.loginStyle?.let { style ->
                if (style.useCustomStyle) return@let

                //根據遮罩樣式修改字體顏色、顏色、關閉顯示的圖片id...
                with(binding!!) {
                    rootLayout.setBackgroundResource(style.rootBackgroundRes)
                    signInTopInclude.signInCustomTopImageView.setImageResource(style.logoRes)
                    // If the fragment has no context, return@let leaves the style block at this
                    // point. Settings applied above stay, and the rest are skipped.
                    goToRegistryButton.background =
                        ColorHelper.getDrawable(context ?: return@let, style.loginButtonStyle)
                    goToRegistryButton.setTextColor(
                        ColorHelper.getColorStateList(context ?: return@let, style.loginButtonStyle)
                    )

                    hasAccountInfoTextView.setTextColor(
                        ColorHelper.getColor(style.registryTextColor, context ?: return@let)
                    )

                    // The close icon is only ever shown here. Otherwise it keeps the visibility
                    // set in the layout.
                    if (style.showPageClose) {
                        pageCloseImageView.visibility = View.VISIBLE
                        pageCloseImageView.setImageResource(style.pageCloseImageRes)
                    }
                }
            }
        }
        with(binding!!) {
            goToRegistryButton.setOnClickListener {
                // The listener is told about the click before the page changes. Either call is
                // skipped silently if any link in the nullable chain is null.
                loginActivity?.presenter?.loginManager?.authListener?.onRegistryClick()
                loginActivity?.showPageFragment(this@FirstUseFragment, LoginPage.REGISTRY_CELLPHONE)
            }

            hasAccountInfoTextView.setOnClickListener {
                loginActivity?.presenter?.loginManager?.authListener?.onLoginClick()
                loginActivity?.navigateToPage(LoginPage.LOGIN)
            }

            // The empty listener makes this view clickable, so taps on it are consumed instead of
            // reaching views beneath.
            touchView.setOnClickListener { /* consume touch */ }

            pageCloseImageView.setOnClickListener {
                // This finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        }
    }
}
