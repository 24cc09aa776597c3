package com.privovio.shaogaoinvoice.model.persistence.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.invoice.data.InvoiceDao;
import app.invoice.data.InvoiceDetailEntity;
import app.invoice.data.InvoiceEntity;

/**
 * The local invoice store "invoice.db" (tables InvoiceEntity and DetailEntity); Room builds
 * InvoiceDatabase_Impl for it.
 */
@Database(entities = {InvoiceEntity.class, InvoiceDetailEntity.class}, version = 1)
public abstract class InvoiceDatabase extends RoomDatabase {
  public abstract InvoiceDao invoiceDao();
}
