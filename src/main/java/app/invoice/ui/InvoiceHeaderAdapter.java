/*
 * RecyclerView list adapter for cloud invoice headers. onCreateViewHolder inflates the row layout
 * and builds an InvoiceHeaderBinding by finding each required child view, throwing with the
 * missing view's resource name if one is absent. onBindViewHolder fills that binding with the
 * date, number, grouped amount, seller name and ban, shows a prize badge only for status 4, and
 * wires a HeaderClickListener that sends the row's header to the constructor's callback.
 * DiffCallback lets ListAdapter work out the changes between submitted lists.
 */
package app.invoice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.privovio.shaogaoinvoice.R;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.jvm.functions.Function1;

import header.CloudInvoiceHeader;
import header.InvoicePrizeInfo;

import kotlin.jvm.internal.Intrinsics;

import items.InvoiceItem;

import kotlin.Unit;

import ui.InvoiceHeaderBinding;

import androidx.viewbinding.ViewBindings;

public final class InvoiceHeaderAdapter extends ListAdapter<CloudInvoiceHeader, RecyclerView.ViewHolder> {
  /**
   * One callback shared by every row; it receives the header of the row that was tapped.
   */
  public final Function1<CloudInvoiceHeader, Unit> onClickListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
    // Reads the item at the holder's current adapter position, not the position argument.
    Object element = getItem(viewHolder.getAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(element, "getItem(holder.adapterPosition)");
    CloudInvoiceHeader headerModel = (CloudInvoiceHeader)element;
    Function1<CloudInvoiceHeader, Unit> onClickLister = this.onClickListener;
    Intrinsics.checkNotNullParameter(onClickLister, "onClickLister");
    InvoiceHeaderBinding binding = viewHolder.binding;
    // A new listener on every bind replaces the old one, so a recycled row never reports the
    // header it showed before.
    binding.vhInvoiceHeaderLayout.setOnClickListener(new HeaderClickListener(onClickLister, headerModel));
    binding.vhInvoiceHeaderTvDate.setText((CharSequence)headerModel.date);
    int prizeStatus = headerModel.prizeStatus;
    // Statuses 0, 1, 2, 3 and 5 hide the badge and status 4 shows it. Any other value changes
    // neither visibility nor image, so the row keeps what its last bind left.
    if (((((prizeStatus == 0 || prizeStatus == 1) ? 1 : 0) != 0 || prizeStatus == 2) ? 1 : 0) != 0 || prizeStatus == 3 || prizeStatus == 5) {
      ImageView vhInvoiceHeaderIvWin = binding.vhInvoiceHeaderIvWin;
      Intrinsics.checkNotNullExpressionValue(vhInvoiceHeaderIvWin, "vhInvoiceHeaderIvWin");
      vhInvoiceHeaderIvWin.setVisibility(View.GONE);
    } else if (prizeStatus == 4) {
      ImageView vhInvoiceHeaderIvWin = binding.vhInvoiceHeaderIvWin;
      Intrinsics.checkNotNullExpressionValue(vhInvoiceHeaderIvWin, "vhInvoiceHeaderIvWin");
      vhInvoiceHeaderIvWin.setVisibility(View.VISIBLE);
      ImageView winImage = binding.vhInvoiceHeaderIvWin;
      InvoicePrizeInfo prizeInfo = headerModel.prizeInfo;
      // Null here, from missing prize info or a missing amount, fails every test in the chain
      // below. Like any unlisted amount such as 300, it selects banana_style_img05. For example,
      // 1000 selects ic_prize_1000 and 10000000 selects ic_prize_1000w.
      Integer prizeAmount;
      if (prizeInfo == null) {
        prizeAmount = null;
      } else {
        prizeAmount = prizeInfo.prizeAmount;
      }
      // Each prize amount has its own badge drawable.
      winImage.setImageResource(prizeAmount == null || prizeAmount.intValue() != 200
          ? prizeAmount == null || prizeAmount.intValue() != 500
          ? prizeAmount == null || prizeAmount.intValue() != 800
          ? prizeAmount == null || prizeAmount.intValue() != 1000
          ? prizeAmount == null || prizeAmount.intValue() != 2000
          ? prizeAmount == null || prizeAmount.intValue() != 4000
          ? prizeAmount == null || prizeAmount.intValue() != 10000
          ? prizeAmount == null || prizeAmount.intValue() != 40000
          ? prizeAmount == null || prizeAmount.intValue() != 200000
          ? prizeAmount == null || prizeAmount.intValue() != 1000000
          ? prizeAmount == null || prizeAmount.intValue() != 2000000
          ? prizeAmount == null || prizeAmount.intValue() != 10000000 ? R.drawable.banana_style_img05 : R.drawable.ic_prize_1000w
          : R.drawable.ic_prize_200w : R.drawable.ic_prize_100w : R.drawable.ic_prize_20w : R.drawable.ic_prize_4w : R.drawable.ic_prize_1w : R.drawable.ic_prize_4000 : R.drawable.ic_prize_2000
          : R.drawable.ic_prize_1000 : R.drawable.ic_prize_800 : R.drawable.ic_prize_500 : R.drawable.ic_prize_200);
    }
    binding.vhInvoiceHeaderTvName.setText((CharSequence)headerModel.number);
    // The pattern "#,###" groups digits by thousands, so 12345 becomes "12,345" and 0 becomes "0";
    // the text then goes into the yuan string resource.
    int amount = headerModel.amount;
    binding.vhInvoiceHeaderTvAmount.setText((CharSequence)binding.rootView.getContext().getString(R.string.yuan, new Object[] { (new DecimalFormat("#,###")).format(Integer.valueOf(amount))
        }));
    binding.vhInvoiceHeaderTvType.setText((CharSequence)headerModel.sellerName);
    binding.vhInvoiceHeaderTvNumber.setText((CharSequence)headerModel.sellerBan);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_invoice_header, parent, false);
    // The root is passed to the binding twice, as its root view and as its layout field.
    ConstraintLayout layout = (ConstraintLayout)view;
    // Always holds the id of the view currently being looked up, moved forward after each
    // successful lookup, so a failure names exactly the view that was not found.
    int missingId = R.id.vh_invoice_header_iv_win;
    ImageView winView = (ImageView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_iv_win);
    if (winView != null) {
      missingId = R.id.vh_invoice_header_tv_amount;
      TextView amountView = (TextView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_tv_amount);
      if (amountView != null) {
        missingId = R.id.vh_invoice_header_tv_date;
        TextView dateView = (TextView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_tv_date);
        if (dateView != null) {
          missingId = R.id.vh_invoice_header_tv_name;
          TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_tv_name);
          if (nameView != null) {
            missingId = R.id.vh_invoice_header_tv_number;
            TextView numberView = (TextView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_tv_number);
            if (numberView != null) {
              missingId = R.id.vh_invoice_header_tv_type;
              TextView typeView = (TextView)ViewBindings.findChildViewById(view, R.id.vh_invoice_header_tv_type);
              if (typeView != null) {
                missingId = R.id.vh_invoice_header_v;
                View headerV = ViewBindings.findChildViewById(view, R.id.vh_invoice_header_v);
                if (headerV != null) {
                  // Reached only when all seven child lookups return non-null views.
                  InvoiceHeaderBinding binding = new InvoiceHeaderBinding(layout, layout, winView, amountView, dateView, nameView, numberView, typeView, headerV);
                  return new HeaderViewHolder(binding);
                }
              }
            }
          }
        }
      }
    }
    // Every failed lookup falls through to here; the name has the form "package:id/entry", such as
    // one ending in id/vh_invoice_header_tv_date.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The unchecked cast narrows the callback's parameter type; the adapter only ever passes
   * CloudInvoiceHeader values to it.
   */
  public InvoiceHeaderAdapter(Function1<? super CloudInvoiceHeader, Unit> onClickListener) {
    super(new DiffCallback());
    this.onClickListener = (Function1<CloudInvoiceHeader, Unit>)onClickListener;
  }

  /**
   * Holds the binding so each bind reuses the views found at creation and does not search for them
   * again.
   */
  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final InvoiceHeaderBinding binding;

    public HeaderViewHolder(InvoiceHeaderBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }
  }

  /**
   * areItemsTheSame compares status, prize info, number, amount, seller name, seller ban,
   * timestamp and items, but not date. areContentsTheSame uses full equality.
   */
  public static final class DiffCallback extends DiffUtil.ItemCallback<CloudInvoiceHeader> {
    @Override
    public boolean areContentsTheSame(CloudInvoiceHeader oldItem, CloudInvoiceHeader newItem) {
      return Intrinsics.areEqual((CloudInvoiceHeader)oldItem, (CloudInvoiceHeader)newItem);
    }

    @Override
    public boolean areItemsTheSame(CloudInvoiceHeader oldItem, CloudInvoiceHeader newItem) {
      int status = ((CloudInvoiceHeader)oldItem).prizeStatus;
      // If any of these fields differs, for example a changed amount, ListAdapter treats the row
      // as a new item and does not treat it as an update of the old one.
      if (status == ((CloudInvoiceHeader)newItem).prizeStatus && status == ((CloudInvoiceHeader)newItem).prizeStatus && Intrinsics.areEqual(((CloudInvoiceHeader)oldItem).prizeInfo, ((CloudInvoiceHeader)newItem).prizeInfo) && Intrinsics.areEqual(((CloudInvoiceHeader)oldItem).number, ((CloudInvoiceHeader)newItem).number) && ((CloudInvoiceHeader)oldItem).amount == ((CloudInvoiceHeader)newItem).amount && Intrinsics.areEqual(((CloudInvoiceHeader)oldItem).sellerName, ((CloudInvoiceHeader)newItem).sellerName) && Intrinsics.areEqual(((CloudInvoiceHeader)oldItem).sellerBan, ((CloudInvoiceHeader)newItem).sellerBan) && ((CloudInvoiceHeader)oldItem).timestamp == ((CloudInvoiceHeader)newItem).timestamp) {
        final List<InvoiceItem> items = ((CloudInvoiceHeader)oldItem).items;
        return Intrinsics.areEqual(items, ((CloudInvoiceHeader)newItem).items);
      }

      return false;
    }

  }
}
