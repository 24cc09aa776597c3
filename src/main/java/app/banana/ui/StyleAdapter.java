/*
 * Shows one card per ZenleRexModel in a RecyclerView: a Lottie animation, the style title and a
 * message picked by style. StyleDiffCallback diffs submitted lists. onCreateViewHolder inflates
 * the style card and gathers its four views, and onBindViewHolder fills them, tinting and fading
 * locked styles. Each bind attaches a new StyleClickListener holding that model, so a tap passes
 * the model to the constructor's callback.
 */
package app.banana.ui;

import banana.ColorFilterCallback;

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

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.ViewHolderZenleRexBinding;

public final class StyleAdapter extends ListAdapter {
    /**
     * Called with a tapped card's model; the same function is shared by every listener made in
     * onBindViewHolder.
     */
    public final Function1<ZenleRexModel, Unit> onItemClick;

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
        public boolean areItemsTheSame(Object obj, Object obj2) {
            ZenleRexModel zenleRexModel = (ZenleRexModel)obj;
            ZenleRexModel zenleRex2 = (ZenleRexModel)obj2;
            // The same-item test needs style, invoice total, locked and selected to agree, so
            // toggling selected makes DiffUtil remove and reinsert the row instead of updating it.
            return
                zenleRexModel.style == zenleRex2.style
                && zenleRexModel.totalInvoice == zenleRex2.totalInvoice
                && zenleRexModel.locked == zenleRex2.locked
                && zenleRexModel.selected == zenleRex2.selected;
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            // Only reached for pairs that passed areItemsTheSame; it falls back to the model's
            // equals.
            return Intrinsics.areEqual((ZenleRexModel)obj, (ZenleRexModel)obj2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        StyleViewHolder styleViewHolder = (StyleViewHolder)b0Var;
        Intrinsics.checkNotNullParameter(styleViewHolder, "holder");
        Object item = getItem(i);
        // A null item at this position throws NullPointerException before the views are changed.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        ZenleRexModel bananaStyles = (ZenleRexModel)item;
        Function1<ZenleRexModel, Unit> onItemClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        ViewHolderZenleRexBinding binding = styleViewHolder.binding;
        Context context = binding.root.getContext();

        binding.vhStyleStageContentTvName.setText(bananaStyles.style.title);
        TextView tvMsg = binding.vhStyleStageContentTvMsg;
        String localizedString;
        int resId;
        // Message by enum ordinal: 5, 7, 9 and 12 pick the fixed strings encourage_us_to_unlock,
        // share_to_fb_unlock, share_to_line_unlock and share_to_ig_unlock; any other ordinal
        // formats number_of_invoice with totalInvoice, so ordinal 3 with 8 invoices passes 8.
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
                localizedString = context.getString(R.string.number_of_invoice, bananaStyles.totalInvoice);
                break;
        }

        tvMsg.setText(localizedString);
        FrameLayout flContent = binding.vhStyleStageContentCv;
        float alpha;

        LottieAnimationView lottieAnimationView;
        // Locked styles get the ColorFilterCallback tint at 35% opacity. Unlocked styles get
        // ModelConverter.INSTANCE at full opacity.
        if (bananaStyles.locked) {
            lottieAnimationView = binding.vhStyleStageContentIv;
            // The "**" key path matches every layer at any depth, so the whole animation gets the
            // chosen colour filter.
            lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ColorFilterCallback(lottieAnimationView));
            alpha = 0.35F;
        } else {
            binding.vhStyleStageContentIv.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, ModelConverter.INSTANCE);
            alpha = 1f;
        }
        // Alpha is set in both branches, so a recycled card always drops any previous item's
        // opacity.
        flContent.setAlpha(alpha);

        binding.vhStyleStageContentIv.setAnimation(bananaStyles.style.zipFileName);
        // Replaced on every bind so a recycled card reports the model it now shows.
        binding.vhStyleStageContentCv.setOnClickListener(new StyleClickListener(onItemClick, bananaStyles));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot false lets RecyclerView attach the view itself; the view-type argument does
        // not change the layout used.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_banana_style, viewGroup, false);
        // i2 tracks the view being looked up, so the first missing child names the exception; for
        // example, a missing name view leaves it at vh_style_stage_content_tv_name.
        int i2 = R.id.vh_style_stage_content_cv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i2);
        if (cardView != null) {
            i2 = R.id.vh_style_stage_content_iv;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, i2);
            if (lottieAnimationView != null) {
                i2 = R.id.vh_style_stage_content_tv_msg;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView != null) {
                    i2 = R.id.vh_style_stage_content_tv_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView2 != null) {
                        // The root is cast to ConstraintLayout, so the layout's root view must be
                        // one.
                        ViewHolderZenleRexBinding binding = new ViewHolderZenleRexBinding((ConstraintLayout) inflate, cardView, lottieAnimationView, textView, textView2);
                        return new StyleViewHolder(binding);
                    }
                }
            }
        }

        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat((inflate.getResources().getResourceName(i2))));
    }

    /**
     * The callback is stored with a narrowing cast; the click listener only ever passes it a
     * ZenleRexModel.
     */
    public StyleAdapter(Function1<? super ZenleRexModel, Unit> onItemClick) {
        // ListAdapter diffs each newly submitted list against the current one with this callback.
        super(new StyleDiffCallback());

        this.onItemClick = (Function1<ZenleRexModel, Unit>) onItemClick;
    }

}
