package com.privovio.almevia.module.cache;

import android.content.Context;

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

import login.cache.LoginInfoDao;
import login.cache.LoginInfoDao_Impl;

public final class LoginCacheDatabase_Impl extends LoginCacheDatabase {
    public volatile LoginInfoDao _loginInfoDao;

    @Override // g2.d0_2
    public k2.d_2 e(m_2 configuration) {
        e0_2 openHelper = new e0_2(configuration, new e0_2.a_2(1) {

            @Override // g2.e0_2.a_2
            public void b(k2.b_2 db) {
                db.r("DROP TABLE IF EXISTS `login_information`");
                List<d0_2.b_2> list = LoginCacheDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LoginCacheDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void c(k2.b_2 db) {
                int size;
                List<d0_2.b_2> list = LoginCacheDatabase_Impl.this.g;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LoginCacheDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void d(k2.b_2 db) {
                int size;
                LoginCacheDatabase_Impl.this.a = db;
                LoginCacheDatabase_Impl.this.l(db);
                List<d0_2.b_2> list = LoginCacheDatabase_Impl.this.g;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        LoginCacheDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // g2.e0_2.a_2
            public void a(k2.b_2 db) {
                db.r("CREATE TABLE IF NOT EXISTS `login_information` (`id` INTEGER, `account` TEXT NOT NULL, `password` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.r("CREATE INDEX IF NOT EXISTS `index_login_information_account` ON `login_information` (`account`)");
                db.r("CREATE INDEX IF NOT EXISTS `index_login_information_password` ON `login_information` (`password`)");
                db.r("CREATE INDEX IF NOT EXISTS `index_login_information_time_stamp` ON `login_information` (`time_stamp`)");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c902028cdbff2a170ecabe7a8d4ab9')");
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
                HashMap columns = new HashMap(4);
                columns.put("id", new i2.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                columns.put("account", new i2.d_2.a_2("account", "TEXT", true, 0, null, 1));
                columns.put("password", new i2.d_2.a_2("password", "TEXT", true, 0, null, 1));
                columns.put("time_stamp", new i2.d_2.a_2("time_stamp", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(3);
                indices.add(new i2.d_2.d_3("index_login_information_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
                indices.add(new i2.d_2.d_3("index_login_information_password", false, Arrays.asList("password"), Arrays.asList("ASC")));
                indices.add(new i2.d_2.d_3("index_login_information_time_stamp", false, Arrays.asList("time_stamp"), Arrays.asList("ASC")));
                i2.d_2 expected = new i2.d_2("login_information", columns, foreignKeys, indices);
                i2.d_2 existing = i2.d_2.a(db, "login_information");
                if (expected.equals(existing)) {
                    return new e0_2.b_2(true, null);
                }
                return new e0_2.b_2(false, "login_information(com.privovio.almevia.module.cache.LoginInfoEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "a3c902028cdbff2a170ecabe7a8d4ab9", "acc8808c51345a5fd0e3a421c81b03a2");
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            return configuration.a.a(new k2.d_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // g2.d0_2
    public v_2 d() {
        return new v_2(this, new HashMap(0), new HashMap(0), "login_information");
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
        converters.put(LoginInfoDao.class, Collections.emptyList());
        return converters;
    }

    @Override // com.privovio.almevia.module.cache.LoginCacheDatabase
    public LoginInfoDao loginCacheDao() {
        LoginInfoDao loginInfoDao;
        if (this._loginInfoDao != null) {
            return this._loginInfoDao;
        }
        synchronized (this) {
            if (this._loginInfoDao == null) {
                this._loginInfoDao = new LoginInfoDao_Impl(this);
            }
            loginInfoDao = this._loginInfoDao;
        }
        return loginInfoDao;
    }
}
