/*
 * Forwards a completed result's a() value to the responder's t method. If that remote call throws
 * RemoteException, the error is logged instead of thrown.
 */
package login.ui;

import android.os.RemoteException;

import uf.h10;
import uf.s70;
import uf.sz;
import uf.z00;

public final class ResponseCallback implements te.d_2 {
    public Object connection;
    public Object errorHandler;
    public Object responder;

    public ResponseCallback(Object responder, Object errorHandler, Object connection) {
        this.responder = responder;
        this.errorHandler = errorHandler;
        this.connection = connection;
    }

    /**
     * Leaves all three fields null, so responder must be set before a() is called.
     */
    public ResponseCallback() {
    }

    @Override
    public void a(ke.a_2 result) {
        try {
            ((z00) this.responder).t(result.a());
        } catch (RemoteException e) {
            s70.e("", e);
        }
    }

    /**
     * Takes the same three objects as the first constructor, but in a different order.
     */
    public ResponseCallback(h10 connection, z00 responder, sz errorHandler) {
        this.connection = connection;
        this.responder = responder;
        this.errorHandler = errorHandler;
    }
}
