/*
 * Shows carrier style cards in a RecyclerView list. Each card is inflated, and its child views are
 * looked up into a binding. The card is then bound from a CarrierStyleModel: lock label and
 * overlay, selection background, a Code 39 image drawn from the adapter's single barcode string, a
 * style picture, and a click listener that passes the model to the adapter's callback. The diff
 * callback decides which rows change when a new list is submitted.
 */
package app.carrier.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code39Writer;

import com.google.zxing.common.BitMatrix;

import carriermodel.CarrierStyleModel;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

import kotlin.Unit;

import databinding.ViewHolderCarrierStyleBinding;


import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

/**
 * The barcode string and the callback are fixed at construction and shared by every row; only the
 * model differs per position.
 */
public final class CarrierStyleAdapter extends ListAdapter {

    public final Function1<CarrierStyleModel, Unit> onItemClick;

    public final String barcode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // still passed so that layout parameters are resolved against it.
        View view = inflater.inflate(R.layout.view_holder_carrier_style, parent, false);

        // Each lookup updates id before its null test, so when a view is absent, id still holds
        // that view's ID for the error below.
        int id = R.id.vh_carrier_style_cv_carrier;
        CardView cdv = (CardView) ViewBindings.findChildViewById(view, id);
        if (cdv != null) {
            id = R.id.vh_carrier_style_cv_carrier_select;
            CardView cdv_clSelect = (CardView) ViewBindings.findChildViewById(view, id);
            if (cdv_clSelect != null) {
                id = R.id.vh_carrier_style_iv_barcode;
                ImageView iv_barcode = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iv_barcode != null) {
                    id = R.id.vh_carrier_style_iv_carrier_banana;
                    ImageView iv_banana = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iv_banana != null) {
                        id = R.id.vh_carrier_style_tv_barcode;
                        TextView tvCarrier = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCarrier != null) {
                            id = R.id.vh_carrier_style_tv_locked;
                            TextView tvLock = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvLock != null) {
                                id = R.id.vh_carrier_style_tv_my_carrier;
                                TextView tv_MyCarrier = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tv_MyCarrier != null) {
                                    id = R.id.vh_carrier_style_v_opacity;
                                    View clOpacity = ViewBindings.findChildViewById(view, id);
                                    if (clOpacity != null) {
                                        ViewHolderCarrierStyleBinding binding = new ViewHolderCarrierStyleBinding(
                                                (ConstraintLayout) view,
                                                cdv,
                                                cdv_clSelect,
                                                iv_barcode,
                                                iv_banana,
                                                tvCarrier,
                                                tvLock,
                                                tv_MyCarrier,
                                                clOpacity);

                                        return new CarrierStyleViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarrierStyleViewHolder carrierStyleViewHolder = (CarrierStyleViewHolder) holder;

        Intrinsics.checkNotNullParameter(carrierStyleViewHolder, "holder");
        Function1<CarrierStyleModel, Unit> onItemClick = this.onItemClick;
        String barcode = this.barcode;
        // Reads the item at the holder's current adapter position rather than at the position
        // argument.
        Object item = this.getItem(carrierStyleViewHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.adapterPosition)");
        CarrierStyleModel carrierStyleModel = (CarrierStyleModel) item;

        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        ViewHolderCarrierStyleBinding binding = carrierStyleViewHolder.binding;
        Context context = binding.root.getContext();
        View tvLocked = binding.vhCarrierStyleTvLocked;
        Intrinsics.checkNotNullExpressionValue(tvLocked, "vhCarrierStyleTvLocked");
        // Locked cards show both the lock label and the opacity overlay; unlocked cards remove
        // both from the layout with GONE.
        tvLocked.setVisibility(carrierStyleModel.locked ? View.VISIBLE : View.GONE);
        View vOpacity = binding.vhCarrierStyleVOpacity;
        Intrinsics.checkNotNullExpressionValue(vOpacity, "vhCarrierStyleVOpacity");
        vOpacity.setVisibility(carrierStyleModel.locked ? View.VISIBLE : View.GONE);

        // Selection shows only through the card background. The other branch resets it to
        // transparent so a recycled holder does not keep an earlier black background.
        if (carrierStyleModel.selected) {
            binding.vhCarrierStyleCvCarrier.setCardBackgroundColor(
                    context.getColor(R.color.black));
        } else {
            binding.vhCarrierStyleCvCarrier.setCardBackgroundColor(
                    context.getColor(R.color.transparent));
        }

        binding.vhCarrierStyleTvBarcode.setText(barcode);

        ImageView barcodeImage = binding.vhCarrierStyleIvBarcode;
        int black = context.getColor(R.color.orange_fff6be);
        /** code 39 */
        BarcodeFormat params = BarcodeFormat.CODE_39;
        // ZXing renders the barcode into a bit matrix. 1000 by 250 is the requested size, and the
        // code below uses the returned matrix's own width and height.
        BitMatrix matrix = new Code39Writer().encode(barcode, params, 1000, 250, null);
        Intrinsics.checkNotNullExpressionValue(matrix, "matrix");
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are stored row by row, so the index is x plus y times width; with width 1000, the
        // module at x 3, y 2 lands at index 2003.
        int[] pixels = new int[width * height];

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Set modules become opaque black. Every other pixel takes the colour from the
                // orange_fff6be resource, held in the variable named black.
                pixels[x + y * width] = matrix.get(x, y) ? Color.BLACK : black;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        barcodeImage.setImageBitmap(bitmap);

        int style = carrierStyleModel.style;
        // Styles 1, 2 and 3 map to cases 0, 1 and 2; any other value leaves the image view
        // unchanged.
        switch (style - 1) {
            case 0: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(R.drawable.carrier_style_1);
                break;
            }
            case 1: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(R.drawable.carrier_style_2);
                break;
            }
            case 2: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(R.drawable.carrier_style_3);
                break;
            }
        }

        // A new listener is made on each bind, so a click reports the model bound now and not one
        // from an earlier use of the recycled holder.
        binding.vhCarrierStyleCvCarrier.setOnClickListener(new CarrierClickListener(onItemClick, carrierStyleModel));
    }

    public CarrierStyleAdapter(
            Function1<? super CarrierStyleModel, Unit> onItemClick,
            String barcode) {
        // ListAdapter uses this callback to compare the old and new lists on each submit.
        super(new CarrierStyleDiffCallback());
        this.onItemClick = (Function1<CarrierStyleModel, Unit>) onItemClick;
        this.barcode = barcode;
    }

    /**
     * Keeps the binding so that binding a row reaches the child views without new lookups.
     */
    public static final class CarrierStyleViewHolder extends RecyclerView.ViewHolder {

        public final ViewHolderCarrierStyleBinding binding;

        public CarrierStyleViewHolder(ViewHolderCarrierStyleBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Items are the same when the whole models are equal; contents are the same when style, lock
     * and selection all match.
     */
    public static final class CarrierStyleDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((CarrierStyleModel) oldItem, (CarrierStyleModel) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            CarrierStyleModel oldModel = (CarrierStyleModel) oldItem;
            CarrierStyleModel newModel = (CarrierStyleModel) newItem;
            return oldModel.style == newModel.style
                    && oldModel.locked == newModel.locked
                    && oldModel.selected == newModel.selected;
        }
    }
}
