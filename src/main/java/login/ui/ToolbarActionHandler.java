/*
 * The three Object fields serve two roles. bind stores the toolbar layout's views in them, while
 * d_5 reads them as tf2, p1_2 and j92 and passes them to the target's y method. Only instances
 * built with those types should receive d_5.
 */
package login.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovio.shaogaoinvoice.R;

import uf.j92;
import uf.kq0;
import uf.p1_2;
import uf.tf2;
import uf.uf2;

public final class ToolbarActionHandler implements kq0 {
    public final Object session;
    public final Object context;
    public final Object options;

    public ToolbarActionHandler(Object session, Object context, Object options) {
        this.session = session;
        this.context = context;
        this.options = options;
    }

    public static ToolbarActionHandler bind(View view) {
        int id = R.id.normal_toolbar;
        Toolbar toolbar = (Toolbar) e.a_2.e(view, R.id.normal_toolbar);
        if (toolbar != null) {
            // id is reassigned before each lookup, so the exception names whichever of the two
            // views was missing.
            id = R.id.toolbar_title_textView;
            TextView textView = (TextView) e.a_2.e(view, R.id.toolbar_title_textView);
            if (textView != null) {
                return new ToolbarActionHandler((ConstraintLayout) view, toolbar, textView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void d_5(Object target) {
        tf2 sessionValue = (tf2) this.session;
        p1_2 contextValue = (p1_2) this.context;
        j92 optionsValue = (j92) this.options;
        ((uf2) target).y(sessionValue, contextValue, optionsValue);
    }
}
