/*
 * Binds layout fragment_personal. inflate passes the caller's parent and attach flag straight to
 * LayoutInflater.inflate, and the private constructor keeps the returned view as root and looks up
 * fifteen child views by id in one pass. The scan and verify bindings throw when a view is
 * missing, but this one does not: a lookup that finds nothing leaves its field null. Callers read
 * the public final fields directly, and no lookup is repeated later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout fragment_personal. */
public final class FragmentPersonalBinding implements ViewBinding {
    public final View root;
    public final ImageView fragPersonalIfvAvatar;
    public final TextView fragPersonalTvName;
    public final TextView tvMemberEmail;
    public final TextView fragPersonalTvBarcode;
    public final TextView tvMoneyEmail;
    public final TextView tvAppVersion;
    /**
     * This field and all the fields below it are typed as plain View, so callers get only View
     * methods on them unless they cast.
     */
    public final View clUploading;
    public final View fragPersonalBtnCamera;
    public final View fragPersonalTvAboutUs;
    public final View fragPersonalTvService;
    public final View fragPersonalTvCommonFunc;
    public final View fragPersonalTvGiveUs;
    public final View fragPersonalTvShare;
    public final View fragPersonalIvSetNickname;
    public final View btnLogout;

    /**
     * Every lookup searches below root, so the ids must be inside the inflated layout or the field
     * is null.
     */
    private FragmentPersonalBinding(View root) {
        this.root = root;
        this.fragPersonalIfvAvatar = root.findViewById(R.id.frag_personal_ifv_avatar);
        this.fragPersonalTvName = root.findViewById(R.id.frag_personal_tv_name);
        this.tvMemberEmail = root.findViewById(R.id.tv_member_email);
        this.fragPersonalTvBarcode = root.findViewById(R.id.frag_personal_tv_barcode);
        this.tvMoneyEmail = root.findViewById(R.id.tv_money_email);
        this.tvAppVersion = root.findViewById(R.id.tv_app_version);
        this.clUploading = root.findViewById(R.id.cl_uploading);
        this.fragPersonalBtnCamera = root.findViewById(R.id.frag_personal_btn_camera);
        this.fragPersonalTvAboutUs = root.findViewById(R.id.frag_personal_tv_about_us);
        this.fragPersonalTvService = root.findViewById(R.id.frag_personal_tv_service);
        this.fragPersonalTvCommonFunc = root.findViewById(R.id.frag_personal_tv_common_func);
        this.fragPersonalTvGiveUs = root.findViewById(R.id.frag_personal_tv_give_us);
        this.fragPersonalTvShare = root.findViewById(R.id.frag_personal_tv_share);
        this.fragPersonalIvSetNickname = root.findViewById(R.id.frag_personal_iv_set_nickname);
        this.btnLogout = root.findViewById(R.id.btn_logout);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns the parent instead of the inflated
     * layout, so root becomes the parent and findViewById then searches the parent's whole tree.
     */
    public static FragmentPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPersonalBinding(inflater.inflate(R.layout.fragment_personal, parent, attachToParent));
    }
}
