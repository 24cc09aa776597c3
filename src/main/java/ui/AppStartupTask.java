/*
 * Keeps a context and a key as plain Objects and uses them in the interface callbacks. d_6 passes
 * the key with a SQLiteDatabase to c41.f. c calls service.P1 with the context wrapped in sf.b_2,
 * the key and the package name. d_5 only casts its argument.
 */
package ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import uf.a60;
import uf.c41;
import uf.id0;
import uf.kq0;
import uf.tl1;
import uf.uf2;

public class AppStartupTask implements ue.b_2, a60, tl1, kq0 {

    /**
     * Typed Object; each method casts to what it needs, so a wrong type surfaces as a
     * ClassCastException only when that method runs.
     */
    public final Object context;
    public final Object key;

    public AppStartupTask(Object context, Object key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void d_5(Object obj) {
        uf2 value = (uf2) obj;
    }

    @Override
    public Object d_6(Object obj) {
        String str = (String) this.key;
        c41.f((SQLiteDatabase) obj, str);
        return null;
    }

    @Override
    public void c(id0 service) {
        Context context = (Context) this.context;
        String str = (String) this.key;
        service.P1(new sf.b_2<>(context), str, context.getPackageName());
    }
}
