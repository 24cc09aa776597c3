/*
 * Creates a web view through kc0.a from a context, y9_2 settings, w70 config and an oe.a_2
 * callback. zza_3 hooks an e80 result object to that view, starts loading the stored url and
 * returns the e80. The second constructor stores layout views in the same fields, while the casts
 * in zza_3 need the first constructor's types.
 */
package ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uf.dc0;
import uf.dx1;
import uf.e80;
import uf.fm_2;
import uf.gd0;
import uf.ic0;
import uf.jc0;
import uf.kc0;
import uf.lc0;
import uf.lw1;
import uf.pf0;
import uf.w70;
import uf.y9_2;

public final class WebViewLoader implements lw1 {
    public final Object context;
    public final Object settings;
    public final Object config;
    public final Object callback;
    public final Object url;


    public WebViewLoader(Context context, y9_2 settings, w70 config, oe.a_2 callback, String url){
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.callback = callback;
        this.url = url;
    }

    public WebViewLoader(ConstraintLayout root, AppCompatButton button, ConstraintLayout container, ImageView image,
                         TextView label) {
        this.context = root;
        this.config = button;
        this.settings = container;
        this.callback = image;
        this.url = label;
    }

    @Override
    public dx1 zza_3() throws jc0 {
        kc0 factory = oe.r_2.B.d;
        // The remaining arguments are fixed: gd0.a(), an empty string, two false flags, a new fm_2
        // and nulls.
        dc0 webView = kc0.a((Context) context, gd0.a(), "", false, false, (y9_2) settings, null, (w70) config, null, null, (oe.a_2) callback, new fm_2(), null, null);
        e80 future = new e80(webView);
        // The same object is cast to lc0, so kc0.a must return an lc0 here.
        lc0 webViewImpl = (lc0) webView;
        ((ic0) webViewImpl.X()).F = new pf0(future, 5);
        webViewImpl.z.loadUrl((String) url);
        // Returns the same e80 the pf0 was built with.
        return future;
    }
}
