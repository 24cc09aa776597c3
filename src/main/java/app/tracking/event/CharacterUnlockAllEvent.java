/*
 * Tracking event that records a single to pair holding the given string.
 */
package app.tracking.event;

import app.parameters.ParameterHolder;

public final class CharacterUnlockAllEvent extends ParameterHolder {
    public final int type;

    @Override
    public String getName() {
        if (this.type != 0) {
            return "personal_member_logout_click";
        }
        return "identification_character_unlock_all";
    }


    public CharacterUnlockAllEvent(String str) {
        // The only constructor fixes type at 0, so getName returns
        // identification_character_unlock_all.
        this.type = 0;
        setPairs(new kotlin.Pair("to", str));
    }
}
