/*
 * Pairs one InvoiceEntity with its list of InvoiceDetailEntity rows, the shape the repository's
 * read methods return. equals and hashCode combine both parts, so two values match only when the
 * invoices are equal and the lists hold equal details in the same order.
 */
package app.invoice.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvoiceWithDetails {
  public final InvoiceEntity invoice;

  public final List<InvoiceDetailEntity> detailList;

  public InvoiceWithDetails(InvoiceEntity invoice,
      List<InvoiceDetailEntity> detailList) {
    Intrinsics.checkNotNullParameter(invoice, "invoice");
    this.invoice = invoice;
    this.detailList = detailList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InvoiceWithDetails)) {
      return false;
    }
    InvoiceWithDetails other = (InvoiceWithDetails) o;

    if (!Intrinsics.areEqual(invoice, other.invoice)) {
      return false;
    }
    if (!Intrinsics.areEqual(detailList, other.detailList)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = invoice.hashCode();
    // A list's hash depends on element order, so reordering the same details changes the result.
    result = 31 * result + detailList.hashCode();

    return result;
  }

  @Override
  public String toString() {
    return "InvoiceWithDetails(invoice=" + this.invoice + ", detailList=" + this.detailList + ")";
  }
}
