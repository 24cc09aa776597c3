/*
 * Immutable value for one line item of an invoice: an integer id, then description, quantity, unit
 * price and amount kept as strings, and the id of the invoice it belongs to. The constructor
 * rejects null for every string field, so equals and hashCode can use all six fields without null
 * checks. Two details are equal only when every field matches, including detailId.
 */
package app.invoice.data;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceDetailEntity {
  public final int detailId;

  public final String description;

  public final String quantity;

  public final String unitPrice;

  public final String amount;

  /**
   * Links the detail to its parent invoice's invoiceId; the repository's findDetail looks a detail
   * up by this value together with a detail id.
   */
  public final String invoiceId;

  public InvoiceDetailEntity(int detailId, String description,
      String quantity, String unitPrice, String amount,
      String invoiceId) {
    // Each check throws at once with the parameter's name, so a null never reaches a field.
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(quantity, "quantity");
    Intrinsics.checkNotNullParameter(unitPrice, "unitPrice");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
    this.detailId = detailId;
    this.description = description;
    this.quantity = quantity;
    this.unitPrice = unitPrice;
    this.amount = amount;
    this.invoiceId = invoiceId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InvoiceDetailEntity)) {
      return false;
    }
    InvoiceDetailEntity other = (InvoiceDetailEntity) o;

    if (detailId != other.detailId) {
      return false;
    }
    if (!Intrinsics.areEqual(description, other.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(quantity, other.quantity)) {
      return false;
    }
    if (!Intrinsics.areEqual(unitPrice, other.unitPrice)) {
      return false;
    }
    if (!Intrinsics.areEqual(amount, other.amount)) {
      return false;
    }
    if (!Intrinsics.areEqual(invoiceId, other.invoiceId)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals with the usual multiply-by-31 step, so equal
    // details always get equal hashes.
    int result = Integer.hashCode(detailId);
    result = 31 * result + description.hashCode();
    result = 31 * result + quantity.hashCode();
    result = 31 * result + unitPrice.hashCode();
    result = 31 * result + amount.hashCode();
    result = 31 * result + invoiceId.hashCode();

    return result;
  }

  @Override
  public String toString() {
    // The printed label is DetailEntity, not the full class name, so log searches must use that
    // text.
    return "DetailEntity(detailId=" + this.detailId + ", description=" + this.description + ", quantity=" + this.quantity + ", unitPrice=" + this.unitPrice + ", amount=" + this.amount +
      ", invoiceId=" + this.invoiceId + ")";
  }
}
