/*
 * Shows one card per ZenleRexModel in a RecyclerView: a Lottie animation, the style title, a
 * message picked from the style, and a label that is hidden for one style index. Lists handed to
 * the ListAdapter base are diffed with BananaDiffCallback. onCreateViewHolder inflates the card
 * and gathers its views, and onBindViewHolder fills them, tinting and fading locked items. Every
 * bind attaches a fresh BananaClickListener holding that model, so a tap passes the model to the
 * callback given to the constructor.
 */
package app.banana.ui;

import banana.ColorFilterCallback;

import android.content.Context;
import android.graphics.ColorFilter;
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

import com.airbnb.lottie.value.SimpleLottieValueCallback;

import ui.ViewHolderBananaLvBinding;

public final class BananaAdapter extends ListAdapter {

    /**
     * Called with the model of a tapped card; the same function is handed to every listener
     * created in onBindViewHolder.
     */
    public final Function1<ZenleRexModel, Unit> onItemClick;

    public static final class BananaViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ViewHolderBananaLvBinding binding;
        public BananaViewHolder(ViewHolderBananaLvBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }


    public static final class BananaDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            ZenleRexModel zenleRexModel = (ZenleRexModel)obj;
            ZenleRexModel zenleRexModel2 = (ZenleRexModel)obj2;

            boolean z6 = false;
            // Items match only when style, invoice total, locked and selected all agree; if any of
            // them differs, DiffUtil treats the pair as one removal and one insertion, not as an
            // in-place change.
            if (zenleRexModel.style == zenleRexModel2.style && zenleRexModel.totalInvoice == zenleRexModel2.totalInvoice && zenleRexModel.locked == zenleRexModel2.locked && zenleRexModel.selected == zenleRexModel2.selected) {
                z6 = true;
            }
            return z6;
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            // Called only for pairs that passed areItemsTheSame; it compares with the model's
            // equals, so a difference in any field that equals checks triggers a rebind.
            return Intrinsics.areEqual((ZenleRexModel)obj, (ZenleRexModel)obj2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BananaViewHolder viewHolder = (BananaViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        // A null item at this position throws NullPointerException here, before any view is
        // touched.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        ZenleRexModel model = (ZenleRexModel) item;
        Function1<ZenleRexModel, Unit> onItemClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        ViewHolderBananaLvBinding binding = viewHolder.binding;
        Context context = binding.root.getContext();
        View greaterThanView = binding.vhGrowthStageContentTvGreaterThan;
        // The visibility expression below uses View constants: index 4 makes the inner value 1,
        // giving 0 (VISIBLE); index 5 makes it 0, giving 8 (GONE).
        Intrinsics.checkNotNullExpressionValue(greaterThanView, "vhGrowthStageContentTvGreaterThan");
        // the "greater than" label is hidden for level 5
        greaterThanView.setVisibility((model.style.index != 5 ? 1 : 0) != 0 ? 0 : 8);
        LottieAnimationView lottieView = binding.vhGrowthStageContentIvLv;
        KeyPath keyPath = new KeyPath("**");
        // This property and the "**" key path, which matches every layer at any depth, are shared
        // by the two colour-filter branches below.
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        lottieView.setAnimation(model.style.zipFileName);
        binding.vhGrowthStageContentTvName.setText(model.style.title);
        TextView messageView = binding.vhGrowthStageContentTvMsg;
        int ordinal = model.style.ordinal();
        String text;
        int resId;
        // Message by enum ordinal: 0 uses default_text, 2 uses share_to_ig_unlock, and any other
        // ordinal formats number_of_invoice with totalInvoice; for example, ordinal 4 with 12
        // invoices passes 12.
        if (ordinal != 0) {
            if (ordinal != 2) {
                text = context.getString(R.string.number_of_invoice, Integer.valueOf(model.totalInvoice));
            } else {
                resId = R.string.share_to_ig_unlock;
                text = context.getString(resId);
            }
        } else {
            resId = R.string.default_text;
            text = context.getString(resId);
        }
        messageView.setText(text);
        FrameLayout container;
        float alpha;
        // Locked cards get the ColorFilterCallback tint at 35% opacity. Unlocked cards get
        // ModelConverter.INSTANCE (no tint) at full opacity.
        if (model.locked) {
            LottieAnimationView lottie = binding.vhGrowthStageContentIvLv;
            KeyPath keyPath2 = new KeyPath("**");
            ColorFilterCallback callbackAdapter = new ColorFilterCallback(lottie);
            lottie.addValueCallback(keyPath2, filter, callbackAdapter);
            // Alpha is set on the card view in both branches, so opacity is reset on every bind
            // and a recycled card never keeps an earlier item's fade.
            container = binding.vhGrowthStageContentCv;
            alpha = 0.35F;
        } else {
            LottieAnimationView lottie = binding.vhGrowthStageContentIvLv;
            KeyPath keyPath2 = new KeyPath("**");
            SimpleLottieValueCallback<ColorFilter> defaultValue = ModelConverter.INSTANCE;
            lottie.addValueCallback(keyPath2, filter, defaultValue);
            container = binding.vhGrowthStageContentCv;
            alpha = 1.0F;
        }
        container.setAlpha(alpha);
        binding.vhGrowthStageContentIvLv.setAnimation(model.style.zipFileName);
        // The listener is replaced on each bind, so a recycled card reports the model it now
        // shows, not the one it was first bound to.
        binding.vhGrowthStageContentCv.setOnClickListener(new BananaClickListener(onItemClick, model));
    }



    @Override
    public BananaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself;
        // the viewType argument does not change the layout chosen.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_banana_lv, parent, false);
        // missingId always names the view being looked up, so the first null lookup decides the ID
        // in the exception; for example, a missing message view leaves it at
        // vh_growth_stage_content_tv_msg.
        int missingId = R.id.vh_growth_stage_content_cv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.vh_growth_stage_content_cv);
        if (cardView != null) {
            missingId = R.id.vh_growth_stage_content_iv_lv;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.vh_growth_stage_content_iv_lv);
            if (lottieView != null) {
                missingId = R.id.vh_growth_stage_content_tv_greater_than;
                TextView greaterThanView = (TextView) ViewBindings.findChildViewById(view, R.id.vh_growth_stage_content_tv_greater_than);
                if (greaterThanView != null) {
                    missingId = R.id.vh_growth_stage_content_tv_msg;
                    TextView msgView = (TextView) ViewBindings.findChildViewById(view, R.id.vh_growth_stage_content_tv_msg);
                    if (msgView != null) {
                        missingId = R.id.vh_growth_stage_content_tv_name;
                        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.vh_growth_stage_content_tv_name);
                        if (nameView != null) {

                            // The root is cast to ConstraintLayout, so the layout's root view must
                            // be one.
                            ViewHolderBananaLvBinding binding = new ViewHolderBananaLvBinding((ConstraintLayout)view, cardView, lottieView, greaterThanView, msgView, nameView);
                            return new BananaViewHolder(binding);
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is absent; its resource name goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The callback is stored with a narrowing cast; the click listener only ever passes it a
     * ZenleRexModel.
     */
    public BananaAdapter(Function1<? super ZenleRexModel, Unit> onItemClick) {
        // ListAdapter diffs each newly submitted list against the current one with this callback.
        super(new BananaDiffCallback());
        this.onItemClick = (Function1<ZenleRexModel, Unit>) onItemClick;
    }

}
