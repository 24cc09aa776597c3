/*
 * Tracking event whose name depends on type: 0 gives identification_character_choose and any other
 * value gives personal_like_click. Both switch branches record the same from pair, so only the
 * name varies.
 */
package app.tracking.event;

import app.parameters.ParameterHolder;

public final class CharacterChooseEvent extends ParameterHolder {
    public final int type;

    @Override
    public String getName() {
        if (this.type != 0) {
            return "personal_like_click";
        }
        return "identification_character_choose";
    }


    public CharacterChooseEvent(String str, int i) {
        this.type = i;
        switch (i) {
            default:
                setPairs(new kotlin.Pair("from", str));
                break;
            case 1:
                setPairs(new kotlin.Pair("from", str));
                break;
        }
    }
}
