/*
 * Holds two of the six views handed to its constructor: the root layout and the view passed as
 * alarmIcon.
 */
package ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding{
    public final ConstraintLayout root;
    public final TextView label;
    public AnimationBinding(ConstraintLayout root, ConstraintLayout header, CardView card, LottieAnimationView snackbarAlertView,
                            TextView alarmIcon, TextView longPressTipView) {
        this.root          = root;
        // label takes alarmIcon; header, card, snackbarAlertView and longPressTipView are not
        // kept.
        this.label     = alarmIcon;
    }

}
