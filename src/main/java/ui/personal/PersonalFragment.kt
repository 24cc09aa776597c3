/*
 * Shows the personal page: member details are read from stored preferences when the view is
 * created, and then the nickname and an uploading banner follow the view model's LiveData. Buttons
 * open web pages, a share chooser or a nickname dialog directly, or start the main activity on a
 * given page through an activity result launcher. binding is valid only between onCreateView and
 * onDestroyView, and the observers use viewLifecycleOwner so they stop with the view. Logging out
 * asks for confirmation, resets the stored user data and moves to the login screen.
 */
package ui.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.nickname.NicknameDialogFragment
import banana.BananaResultCallback
import com.bumptech.glide.Glide
import com.privovio.almevia.view.web.WebActivity
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivityJSONObject
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import com.privovio.shaogaoinvoice.ui.main.Page
import databinding.FragmentPersonalBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalFragment : Fragment() {

    companion object {
        val TAG: String = PersonalFragment::class.java.simpleName

        /** The fragment result a finished nickname dialog sends (app.account.EventObserver's last kind). */
        const val REQUEST_KEY = "PersonalFragment.nickname"
    }

    /**
     * Koin supplies the view model lazily, so the same instance survives view recreation while the
     * fragment lives.
     */
    private val viewModel: PersonalViewModel by viewModel()


    /**
     * Cleared in onDestroyView so the fragment does not keep the old view tree, and every
     * binding!! below assumes the view exists.
     */
    private var binding: FragmentPersonalBinding? = null
    /**
     * Registered as a field initializer because registration must happen before the fragment is
     * started, and every MainActivity page opened here goes through it so its result returns to
     * BananaResultCallback.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            BananaResultCallback(this))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPersonalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Fields are filled once from preferences, each with an empty default, and only the name is
     * later refreshed by userInfo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // base information
        Glide.with(this)
            .load(viewModel.userPreferences.userSharedPreferences.preferences.getString("head_image_path", "")!!)
            .into(binding!!.fragPersonalIfvAvatar)


        binding!!.fragPersonalTvName.text = viewModel.userPreferences.userSharedPreferences.preferences.getString("nickname", "")!!
        binding!!.tvMemberEmail.text = viewModel.userPreferences.userSharedPreferences.preferences.getString("cmoney_email", "")!!
        binding!!.fragPersonalTvBarcode.text = viewModel.userPreferences.getBarcode()
        binding!!.tvMoneyEmail.text = viewModel.userPreferences.userSharedPreferences.preferences.getString("money_email", "")!!
        binding!!.tvAppVersion.text = "1.1.4"

        // Each value userInfo delivers replaces the nickname set above with the one it holds.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding!!.fragPersonalTvName.text = it.getString("nickname", "")
        }

        // check uploading status
        var wasUploading = false
        // wasUploading lives in this view's closure, so a recreated view starts again from false.
        viewModel.openPrize.observe(viewLifecycleOwner) {

            // LiveData hands its latest value to each new observer, so the IDLE page is launched
            // only when an upload seen by this view ends, not for a status that is already null.
            if (it == null) {
                binding!!.clUploading.visibility = View.GONE
                if (wasUploading) launcher.launch(MainActivity.newInstance(requireContext(), Page.IDLE))
            } else {
                binding!!.clUploading.visibility = View.VISIBLE
            }
            // Example: the values null, status, null hide, show and then hide the banner and
            // launch the idle page once, while a lone null on first observe only hides it.
            wasUploading = it != null

        }

        // logic button
        binding!!.fragPersonalBtnCamera.setOnClickListener {
            launcher.launch(MainActivity.newInstance(requireContext(), Page.CAMERA))
        }
        binding!!.fragPersonalTvAboutUs.setOnClickListener {
            // Each web entry passes a URL string resource and a page title to WebActivity as
            // extras.
            startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("URL", getString(R.string.personal_about_url)).putExtra("TITLE", "關於我們"))
        }
        binding!!.fragPersonalTvService.setOnClickListener {
            startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("URL", getString(R.string.personal_service_url)).putExtra("TITLE", "常見問題"))
        }
        binding!!.fragPersonalTvCommonFunc.setOnClickListener {
            launcher.launch(MainActivity.newInstance(requireContext(), Page.FUNC))
        }
        binding!!.fragPersonalTvGiveUs.setOnClickListener {
            startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("URL", getString(R.string.personal_give_us_url)).putExtra("TITLE", "讓小確幸更好"))
        }
        binding!!.fragPersonalTvShare.setOnClickListener {
            // Share opens a system chooser for plain text, and the null title leaves the chooser's
            // default heading.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.personal_share_text)), null))
        }
        binding!!.fragPersonalIvSetNickname.setOnClickListener {
            // Shown on the child fragment manager, so the dialog is tied to this fragment rather
            // than to the activity.
            NicknameDialogFragment().show(childFragmentManager, TAG)
        }
        binding!!.btnLogout.setOnClickListener {
            // The logout steps run only when the callback gets true from the confirm choice, and
            // the other button does nothing here.
            WarningBottomFragment.newInstance(WarningFragmentJSONObject(
                "尚未填寫資料",
                "目前發票累積金額尚未與會員帳號綁定，確認登出將讓目前OCR領取的發票金額視為消失。",
                "返回上頁",
                "確定離開"
            ) { rs ->
                if (rs) {
                    // The nickname is read before resetUserData so that the login screen gets the
                    // name as stored before the reset, passed to it as JSON.
                    val name = viewModel.userPreferences.userSharedPreferences.preferences.getString("nickname", "")!!
                    viewModel.userPreferences.resetUserData()
                    // The login screen is started from this fragment's context, and the host
                    // activity is finished so that back does not return to this page.
                    requireContext().startActivity(LoginActivity.newInstance(
                        requireContext(),
                        JsonUtil.toJson(
                            LoginActivityJSONObject(
                                name
                            )
                        )
                    ))
                    (requireContext() as Activity).finish()
                }
            }).show(requireActivity().supportFragmentManager, WarningBottomFragment.TAG)
        }
    }

}
