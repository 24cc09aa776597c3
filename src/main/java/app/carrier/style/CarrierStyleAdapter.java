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

import barcodes.BarcodeType;
import barcodes.BarcodeWriter;

import barcodegrid.BitGrid;

import carriermodel.CarrierStyleModel;

import checks.Checks;

import com.privovio.shaogaoinvoice.R;

import common.EmptyResponse;

import databinding.ViewHolderCarrierStyleBinding;

import enums.EnumOrdinals;

import functions.Callback;

import helpers.ViewLookup;

/**
 * List adapter for carrier style cards. Every row shows the same barcode string as text and as a
 * Code 39 image, with lock and selection state taken from each item.
 */
public final class CarrierStyleAdapter extends ListAdapter {

    public final Callback<CarrierStyleModel, EmptyResponse> onItemClick;

    public final String barcode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.requireParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_holder_carrier_style, parent, false);

        // Views are looked up in a fixed order, and id keeps the last one tried, so the exception
        // below names the first view that is missing.
        int id = R.id.vh_carrier_style_cv_carrier;
        CardView cdv = (CardView) ViewLookup.findChildView(view, id);
        if (cdv != null) {
            id = R.id.vh_carrier_style_cv_carrier_select;
            CardView cdv_clSelect = (CardView) ViewLookup.findChildView(view, id);
            if (cdv_clSelect != null) {
                id = R.id.vh_carrier_style_iv_barcode;
                ImageView iv_barcode = (ImageView) ViewLookup.findChildView(view, id);
                if (iv_barcode != null) {
                    id = R.id.vh_carrier_style_iv_carrier_banana;
                    ImageView iv_banana = (ImageView) ViewLookup.findChildView(view, id);
                    if (iv_banana != null) {
                        id = R.id.vh_carrier_style_tv_barcode;
                        TextView tvCarrier = (TextView) ViewLookup.findChildView(view, id);
                        if (tvCarrier != null) {
                            id = R.id.vh_carrier_style_tv_locked;
                            TextView tvLock = (TextView) ViewLookup.findChildView(view, id);
                            if (tvLock != null) {
                                id = R.id.vh_carrier_style_tv_my_carrier;
                                TextView tv_MyCarrier = (TextView) ViewLookup.findChildView(view, id);
                                if (tv_MyCarrier != null) {
                                    id = R.id.vh_carrier_style_v_opacity;
                                    View clOpacity = ViewLookup.findChildView(view, id);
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
        // Reached only when a lookup returned null, so id holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarrierStyleViewHolder carrierStyleViewHolder = (CarrierStyleViewHolder) holder;

        Checks.requireParameter(carrierStyleViewHolder, "holder");
        Callback<CarrierStyleModel, EmptyResponse> onItemClick = this.onItemClick;
        String barcode = this.barcode;
        // The item is read at the holder's adapter position rather than the position argument.
        Object item = this.getItem(carrierStyleViewHolder.getAdapterPosition());
        Checks.requireValue(item, "getItem(holder.adapterPosition)");
        CarrierStyleModel carrierStyleModel = (CarrierStyleModel) item;

        Checks.requireParameter(onItemClick, "onItemClick");
        Checks.requireParameter(barcode, "barcode");
        ViewHolderCarrierStyleBinding binding = carrierStyleViewHolder.binding;
        Context context = binding.root.getContext();
        View tvLocked = binding.vhCarrierStyleTvLocked;
        Checks.requireValue(tvLocked, "vhCarrierStyleTvLocked");
        // The lock label and the opacity overlay both follow locked, so they always show and hide
        // together.
        tvLocked.setVisibility(carrierStyleModel.locked ? View.VISIBLE : View.GONE);
        View vOpacity = binding.vhCarrierStyleVOpacity;
        Checks.requireValue(vOpacity, "vhCarrierStyleVOpacity");
        vOpacity.setVisibility(carrierStyleModel.locked ? View.VISIBLE : View.GONE);

        // Only the selected card gets a black background; all others are transparent.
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
        BarcodeType params = BarcodeType.CODE_39;
        // Requests 1000x250 and encodes again on every bind. The bitmap below uses the matrix's
        // own width and height, so its size follows whatever the writer returns.
        BitGrid matrix = new BarcodeWriter().encode(barcode, params, 1000, 250, null);
        Checks.requireValue(matrix, "matrix");
        int width = matrix.width;
        int height = matrix.height;
        // Pixels are row-major: (x, y) sits at x + y * width, e.g. width 1000 and (3, 2) gives
        // index 2003.
        int[] pixels = new int[width * height];

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Set modules are drawn Color.BLACK, and every other pixel gets the
                // R.color.orange_fff6be color.
                pixels[x + y * width] = matrix.isSet(x, y) ? Color.BLACK : black;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        barcodeImage.setImageBitmap(bitmap);

        int style = carrierStyleModel.style;
        // Only ordinals 0 to 2 set an image. Any other value leaves the image view unchanged,
        // which on a recycled row is the previous item's image.
        switch (EnumOrdinals.ordinalOf(style)) {
            case 0: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(2131230866);
                break;
            }
            case 1: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(2131230867);
                break;
            }
            case 2: {
                binding.vhCarrierStyleIvCarrierBanana.setImageResource(2131230868);
                break;
            }
        }

        // A new listener per bind captures this row's model, so a click reports the item currently
        // bound.
        binding.vhCarrierStyleCvCarrier.setOnClickListener(new CarrierClickListener(onItemClick, carrierStyleModel));
    }

    public CarrierStyleAdapter(
            Callback<? super CarrierStyleModel, EmptyResponse> onItemClick,
            String barcode) {
        // DiffUtil runs on this callback, so list updates only rebind rows it reports as changed.
        super(new CarrierStyleDiffCallback());
        this.onItemClick = (Callback<CarrierStyleModel, EmptyResponse>) onItemClick;
        this.barcode = barcode;
    }

    public static final class CarrierStyleViewHolder extends RecyclerView.ViewHolder {

        public final ViewHolderCarrierStyleBinding binding;

        public CarrierStyleViewHolder(ViewHolderCarrierStyleBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class CarrierStyleDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Item identity is full model equality, while content equality below checks only
            // style, locked and selected.
            return Checks.isEqual((CarrierStyleModel) oldItem, (CarrierStyleModel) newItem);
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
