/*
 * Immutable value for one stored invoice header: id, integer prize status, optional prize info
 * from the network response model, number, amount, card type, creation time, seller name and
 * seller ban. Every string is null-checked at construction; prizeInfo alone may be null. equals
 * compares all nine fields, and hashCode folds the same nine in the same order, giving 0 for a
 * null prizeInfo. The repository takes and returns this type, and InvoiceWithDetails pairs it with
 * its detail rows.
 */
package app.invoice.data;

import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceEntity {
  public final String invoiceId;

  public final int prizeStatus;

  /**
   * The only reference field the constructor does not check, so readers must allow for null.
   */
  public final ResponsePrizeInfo prizeInfo;

  public final String number;

  public final String amount;

  public final String cardType;

  /**
   * Compared exactly in equals; Long.hashCode mixes its high and low 32 bits into one int.
   */
  public final long createdAt;

  public final String sellerName;

  public final String sellerBan;

  public InvoiceEntity(String invoiceId, int prizeStatus,
      ResponsePrizeInfo prizeInfo, String number, String amount,
      String cardType, long createdAt, String sellerName,
      String sellerBan) {
    Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
    Intrinsics.checkNotNullParameter(number, "number");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(cardType, "cardType");
    Intrinsics.checkNotNullParameter(sellerName, "sellerName");
    Intrinsics.checkNotNullParameter(sellerBan, "sellerBan");
    this.invoiceId = invoiceId;
    this.prizeStatus = prizeStatus;
    this.prizeInfo = prizeInfo;
    this.number = number;
    this.amount = amount;
    this.cardType = cardType;
    this.createdAt = createdAt;
    this.sellerName = sellerName;
    this.sellerBan = sellerBan;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InvoiceEntity)) {
      return false;
    }
    InvoiceEntity other = (InvoiceEntity) o;

    if (!Intrinsics.areEqual(invoiceId, other.invoiceId)) {
      return false;
    }
    if (prizeStatus != other.prizeStatus) {
      return false;
    }
    // areEqual treats two null prize infos as equal and a null versus a non-null one as different.
    if (!Intrinsics.areEqual(prizeInfo, other.prizeInfo)) {
      return false;
    }
    if (!Intrinsics.areEqual(number, other.number)) {
      return false;
    }
    if (!Intrinsics.areEqual(amount, other.amount)) {
      return false;
    }
    if (!Intrinsics.areEqual(cardType, other.cardType)) {
      return false;
    }
    if (createdAt != other.createdAt) {
      return false;
    }
    if (!Intrinsics.areEqual(sellerName, other.sellerName)) {
      return false;
    }
    if (!Intrinsics.areEqual(sellerBan, other.sellerBan)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = invoiceId.hashCode();
    result = 31 * result + Integer.hashCode(prizeStatus);
    // A null prize info adds 0 before the next multiply. This matches equals, which treats two
    // nulls as equal.
    result = 31 * result + (prizeInfo == null ? 0 : prizeInfo.hashCode());
    result = 31 * result + number.hashCode();
    result = 31 * result + amount.hashCode();
    result = 31 * result + cardType.hashCode();
    result = 31 * result + Long.hashCode(createdAt);
    result = 31 * result + sellerName.hashCode();
    result = 31 * result + sellerBan.hashCode();

    return result;
  }

  @Override
  public String toString() {
    return "InvoiceEntity(invoiceId=" + this.invoiceId + ", prizeStatus=" + this.prizeStatus + ", prizeInfo=" + this.prizeInfo + ", number=" + this.number + ", amount=" + this.amount +
      ", cardType=" + this.cardType + ", createdAt=" + this.createdAt + ", sellerName=" + this.sellerName + ", sellerBan=" + this.sellerBan + ")";
  }
}
