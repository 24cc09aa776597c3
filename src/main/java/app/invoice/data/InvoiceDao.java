/*
 * Room access to stored invoices and their detail rows. Invoices are inserted with replace on
 * conflict, details plainly. Both list reads return each invoice joined with its details. Single
 * lookups match an invoice by number and exact creation time, or a detail by invoice id and
 * description.
 */
package app.invoice.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;
import java.util.List;

@Dao
public abstract interface InvoiceDao {
  /**
   * An invoice whose key is already stored replaces that row rather than failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertInvoice(InvoiceEntity invoiceEntity);

  @Insert
  public abstract void insertDetails(InvoiceDetailEntity... detailEntity);

  @Transaction
  @Query("SELECT * FROM InvoiceEntity")
  public abstract List<InvoiceWithDetails> getAllInvoicesWithDetails();

  /**
   * The range is half-open: a row created exactly at end is left out.
   */
  @Transaction
  @Query("SELECT * FROM InvoiceEntity WHERE created_at >= :start AND created_at < :end")
  public abstract List<InvoiceWithDetails> getInvoicesWithDetailsBetween(long start, long end);

  @Update
  public abstract void updateInvoice(InvoiceEntity invoiceEntity);

  @Delete
  public abstract void deleteInvoices(InvoiceEntity... invoiceEntity);

  /**
   * Room returns null when no row matches.
   */
  @Query("SELECT * FROM InvoiceEntity WHERE number = :number AND created_at = :timestamp LIMIT 1")
  public abstract InvoiceEntity findInvoice(String number, long timestamp);

  @Query("SELECT * FROM DetailEntity WHERE invoice_id = :invoiceId AND description = :description LIMIT 1")
  public abstract InvoiceDetailEntity findDetail(String invoiceId, String description);

  /**
   * The latest invoice of this number created on the day that starts at timestamp (seconds).
   */
  @Query("SELECT * FROM InvoiceEntity WHERE number = :number AND created_at >= :timestamp AND created_at < :timestamp + 86400 ORDER BY created_at DESC LIMIT 1")
  public abstract InvoiceEntity findLatestInvoice(String number, long timestamp);
}
