package com.privovio.data_logdatarecorder.datasource.db;

import android.content.Context;

import apilog.ApiLogDao;
import apilog.ApiLogDao_Impl;

import g2.d0_2;
import g2.e0_2;
import g2.m_2;
import g2.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LogDataRecorderDatabase_Impl extends LogDataRecorderDatabase {
    public volatile ApiLogDao _apiLogDao;

    @Override // g2.d0_2
    public k2.d_2 e(m_2 configuration) {
        e0_2 openHelper = new e0_2(configuration, new e0_2.a_2(1) {

            @Override // g2.e0_2.a_2
            public void b(k2.b_2 db) {
                db.r("DROP TABLE IF EXISTS `api_log`");
                List<d0_2.b_2> list = LogDataRecorderDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LogDataRecorderDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void c(k2.b_2 db) {
                int size;
                List<d0_2.b_2> list = LogDataRecorderDatabase_Impl.this.g;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LogDataRecorderDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void d(k2.b_2 db) {
                int size;
                LogDataRecorderDatabase_Impl.this.a = db;
                LogDataRecorderDatabase_Impl.this.l(db);
                List<d0_2.b_2> list = LogDataRecorderDatabase_Impl.this.g;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        LogDataRecorderDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void a(k2.b_2 db) {
                db.r("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '840a42674235fc1d10a09822b861a0c5')");
            }

            @Override // g2.e0_2.a_2
            public void e(k2.b_2 db) {
            }

            @Override // g2.e0_2.a_2
            public void f(k2.b_2 db) {
                i2.c_2.a(db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override // g2.e0_2.a_2
            public e0_2.b_2 g(k2.b_2 db) {
                HashMap columns = new HashMap(3);
                columns.put("id", new i2.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                columns.put("content", new i2.d_2.a_2("content", "TEXT", true, 0, null, 1));
                columns.put("time", new i2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                i2.d_2 expected = new i2.d_2("api_log", columns, foreignKeys, indices);
                i2.d_2 existing = i2.d_2.a(db, "api_log");
                if (expected.equals(existing)) {
                    return new e0_2.b_2(true, null);
                }
                return new e0_2.b_2(false, "api_log(com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "840a42674235fc1d10a09822b861a0c5", "051c96e685a72e029f99d1d83de7428c");
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            return configuration.a.a(new k2.d_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // g2.d0_2
    public v_2 d() {
        return new v_2(this, new HashMap(0), new HashMap(0), "api_log");
    }

    @Override // g2.d0_2
    public List<h2.b_2> f(Map<Class<? extends h2.a_2>, h2.a_2> map) {
        return Arrays.asList(new h2.b_2[0]);
    }

    @Override // g2.d0_2
    public Set<Class<? extends h2.a_2>> g() {
        return new HashSet();
    }

    @Override // g2.d0_2
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap converters = new HashMap();
        converters.put(ApiLogDao.class, Collections.emptyList());
        return converters;
    }

    @Override // com.privovio.data_logdatarecorder.datasource.db.LogDataRecorderDatabase
    public ApiLogDao apiLogDao() {
        ApiLogDao dao;
        if (this._apiLogDao != null) {
            return this._apiLogDao;
        }
        synchronized (this) {
            if (this._apiLogDao == null) {
                this._apiLogDao = new ApiLogDao_Impl(this);
            }
            dao = this._apiLogDao;
        }
        return dao;
    }
}
