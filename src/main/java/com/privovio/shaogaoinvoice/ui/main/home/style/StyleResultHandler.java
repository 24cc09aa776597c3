/*
 * Handles a carrier mission result for StyleActivity as a one-argument Kotlin function. The
 * result's style picks the branch. For style 2 or 3, a completed mission logs mission and
 * character events through the shared Tracker, unlocks the style, shows the rating dialog and
 * clears the matching lock flag in user preferences. An incomplete mission, or any mission with
 * style 1, goes to handleLocked. Every path that does not throw ends by reloading carriers in the
 * view model.
 */
package com.privovio.shaogaoinvoice.ui.main.home.style;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import carrier.CarrierMissionResult;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.event.CharacterChooseEvent;
import app.tracking.event.CharacterMissionUnlockEvent;

import kotlin.jvm.internal.Lambda;

import errors.MissingInstanceException;

import mission.MissionEvent;

import kotlin.Unit;

import app.rating.RatingDialogFragment;

import tracking.Tracker;

public final class StyleResultHandler extends Lambda implements Function1 {
    /**
     * The activity captured at construction. Its view model, fragment manager and static helpers
     * are used in every branch.
     */
    public final StyleActivity activity;

    @Override
    public Object invoke(Object obj) {
        try {
            // A non-CarrierMissionResult argument fails the cast, and a null one fails the next
            // check. Either error leaves through the catch below.
            CarrierMissionResult it = (CarrierMissionResult) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            // Shifting style down by one maps 1, 2 and 3 to branches 0, 1 and 2. For example,
            // style 3 gives i = 2 and clears carrier2_is_locked. Styles outside 1 to 3 match no
            // branch and only reach loadCarriers.
            int i = it.style - 1;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        if (it.completed) {
                            // Tracker.instance is checked before each of the three events. If it
                            // is null, a MissingInstanceException is thrown and nothing after it
                            // runs, including the unlock and the preference write.
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker tracker = Tracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            tracker.track(new MissionEvent("mission02"));
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker tracker2 = Tracker.instance;
                            Intrinsics.checkNotNull(tracker2);
                            tracker2.track(new CharacterMissionUnlockEvent("barcode", 1));
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker tracker3 = Tracker.instance;
                            Intrinsics.checkNotNull(tracker3);
                            tracker3.track(new CharacterChooseEvent("barcode", 1));
                            StyleActivity.handleUnlocked(this.activity);
                            new RatingDialogFragment().show(this.activity.getSupportFragmentManager(), "StyleActivity");
                            // apply updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            SharedPreferences.Editor edit = this.activity.getViewModel().userUseCase.userSharedPreferences.preferences.edit();
                            Intrinsics.checkNotNullExpressionValue(edit, "editor");
                            edit.putBoolean("carrier2_is_locked", false);
                            edit.apply();
                        } else {
                            StyleActivity.handleLocked(this.activity, it);
                        }
                    }
                } else if (it.completed) {
                    // Same sequence as the style 3 branch, but this one logs mission01 and clears
                    // carrier1_is_locked.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker5 = Tracker.instance;
                    Intrinsics.checkNotNull(tracker5);
                    tracker5.track(new MissionEvent("mission01"));
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker6 = Tracker.instance;
                    Intrinsics.checkNotNull(tracker6);
                    tracker6.track(new CharacterMissionUnlockEvent("barcode", 1));
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker7 = Tracker.instance;
                    Intrinsics.checkNotNull(tracker7);
                    tracker7.track(new CharacterChooseEvent("barcode", 1));
                    StyleActivity.handleUnlocked(this.activity);
                    new RatingDialogFragment().show(this.activity.getSupportFragmentManager(), "StyleActivity");
                    SharedPreferences.Editor edit2 = this.activity.getViewModel().userUseCase.userSharedPreferences.preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(edit2, "editor");
                    edit2.putBoolean("carrier1_is_locked", false);
                    edit2.apply();
                } else {
                    StyleActivity.handleLocked(this.activity, it);
                }
            } else {
                // Style 1 is treated as locked whether or not its mission completed.
                StyleActivity.handleLocked(this.activity, it);
            }
            // Runs after every branch that returns normally, including the locked ones and
            // unmatched styles.
            this.activity.getViewModel().loadCarriers();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable passes through unchanged rather than wrapped, so callers see the
            // original type. sneakyThrow never returns; the throw here only makes the block end in
            // a throw under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    public StyleResultHandler(StyleActivity styleActivity) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.activity = styleActivity;
    }

    // Rethrows any throwable, including checked ones raised by Kotlin code, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
