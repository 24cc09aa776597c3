/*
 * Storage contract for invoices and their detail rows: insert, update and delete invoices, insert
 * any number of details in one varargs call, and read invoices joined with their details, either
 * all or between a start and end value, plus single lookups of an invoice, a detail or a seller's
 * latest invoice.
 */
package app.invoice.data;

import java.util.List;

public abstract interface InvoiceRepository {
  public abstract void insertInvoice(InvoiceEntity invoiceEntity);

  public abstract void insertDetails(InvoiceDetailEntity... detailEntity);

  public abstract List<InvoiceWithDetails> getAllInvoicesWithDetails();

  public abstract List<InvoiceWithDetails> getInvoicesWithDetailsBetween(long start, long end);

  public abstract void updateInvoice(InvoiceEntity invoiceEntity);

  public abstract void deleteInvoices(InvoiceEntity... invoiceEntity);

  public abstract InvoiceEntity findInvoice(String number, long timestamp);

  public abstract InvoiceDetailEntity findDetail(String invoiceId, String detailId);

  public abstract InvoiceEntity findLatestInvoice(String sellerBan, long timestamp);
}
