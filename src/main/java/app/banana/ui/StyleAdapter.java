package app.banana.ui;

import app.ui.callback.LoginAnalyticsHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.privovio.shaogaoinvoice.R;

import j3.r_2;

import ui.ViewHolderZenleRexBinding;

/**
 * Shows banana styles as cards with unlock hints and hands the model of a clicked card to
 * onItemClick.
 */
public final class StyleAdapter extends ListAdapter {
    public final bm.l_2<ZenleRexModel, pl.n_2> onItemClick;

    public static final class StyleViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ViewHolderZenleRexBinding binding;

        public StyleViewHolder(ViewHolderZenleRexBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }

    public static final class StyleDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean b(Object obj, Object obj2) {
            ZenleRexModel zenleRexModel = (ZenleRexModel)obj;
            ZenleRexModel zenleRex2 = (ZenleRexModel)obj2;
            // Only these four fields are compared, so a change in any other model field still
            // makes b return true.
            return
                zenleRexModel.style == zenleRex2.style
                && zenleRexModel.totalInvoice == zenleRex2.totalInvoice
                && zenleRexModel.locked == zenleRex2.locked
                && zenleRexModel.selected == zenleRex2.selected;
        }

        @Override
        public boolean a(Object obj, Object obj2) {
            return Intrinsics.areEqual((ZenleRexModel)obj, (ZenleRexModel)obj2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        StyleViewHolder styleViewHolder = (StyleViewHolder)b0Var;
        Intrinsics.checkNotNullParameter(styleViewHolder, "holder");
        // The item is looked up through styleViewHolder.e() rather than through the i argument.
        Object item = getItem(styleViewHolder.e());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        ZenleRexModel bananaStyles = (ZenleRexModel)item;
        bm.l_2<ZenleRexModel, pl.n_2> onItemClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        ViewHolderZenleRexBinding binding = styleViewHolder.binding;
        Context context = binding.root.getContext();

        binding.vhStyleStageContentTvName.setText(bananaStyles.style.title);
        TextView tvMsg = binding.vhStyleStageContentTvMsg;
        String localizedString;
        int resId;
        // Ordinals 5, 7, 9 and 12 map to unlock texts, so reordering the style enum changes which
        // style gets which text.
        switch(bananaStyles.style.ordinal()) {
            case 5:
                resId = R.string.encourage_us_to_unlock;
                localizedString = context.getString(resId);
                break;
            case 9:
                localizedString = context.getString(R.string.share_to_line_unlock);
                break;

            case 12:
                localizedString = context.getString(R.string.share_to_ig_unlock);
                break;
            case 7:
                localizedString = context.getString(R.string.share_to_fb_unlock);
                break;
            default:
                // Every other ordinal shows the invoice count. For example, totalInvoice 3 fills
                // number_of_invoice with 3.
                localizedString = context.getString(R.string.number_of_invoice, bananaStyles.totalInvoice);
                break;
        }

        tvMsg.setText(localizedString);
        FrameLayout flContent = binding.vhStyleStageContentCv;
        float alpha;

        LottieAnimationView lottieAnimationView;
        // Locked styles get the LoginAnalyticsHandler tint at 35% opacity. Unlocked styles get
        // ModelConverter.INSTANCE at full opacity.
        if (bananaStyles.locked) {
            lottieAnimationView = binding.vhStyleStageContentIv;
            lottieAnimationView.G.a(new o3.e_2("**"), r_2.K, new j3.f_2(lottieAnimationView, new LoginAnalyticsHandler(context)));
            alpha = 0.35F;
        } else {
            binding.vhStyleStageContentIv.G.a(new o3.e_2("**"), r_2.K, new j3.f_2(binding.vhStyleStageContentIv, ModelConverter.INSTANCE));
            alpha = 1f;
        }
        // The alpha is set on the card view, not on the root layout.
        flContent.setAlpha(alpha);

        binding.vhStyleStageContentIv.setAnimation(bananaStyles.style.animation);
        // A new listener is created on every bind and captures this model, so a recycled holder
        // reports its current item.
        binding.vhStyleStageContentCv.setOnClickListener(new StyleClickListener(onItemClick, bananaStyles));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_banana_style, viewGroup, false);
        int i2 = R.id.vh_style_stage_content_cv;
        CardView cardView = (CardView) e.a_2.e(inflate, i2);
        if (cardView != null) {
            i2 = R.id.vh_style_stage_content_iv;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) e.a_2.e(inflate, i2);
            if (lottieAnimationView != null) {
                i2 = R.id.vh_style_stage_content_tv_msg;
                TextView textView = (TextView) e.a_2.e(inflate, i2);
                if (textView != null) {
                    i2 = R.id.vh_style_stage_content_tv_name;
                    TextView textView2 = (TextView) e.a_2.e(inflate, i2);
                    if (textView2 != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // stay one.
                        ViewHolderZenleRexBinding binding = new ViewHolderZenleRexBinding((ConstraintLayout) inflate, cardView, lottieAnimationView, textView, textView2);
                        return new StyleViewHolder(binding);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat((inflate.getResources().getResourceName(i2))));
    }

    /**
     * The callback is stored with a narrowing cast; the click listener only ever passes it a
     * ZenleRexModel.
     */
    public StyleAdapter(bm.l_2<? super ZenleRexModel, pl.n_2> onItemClick) {
        super(new StyleDiffCallback());

        this.onItemClick = (bm.l_2<ZenleRexModel, pl.n_2>) onItemClick;
    }

}
