package charset;

import hm.c_2;

import java.util.List;

import ql.q_2;

/**
 * Predefined character lists.
 */
public final class CharacterSets {
    /**
     * Always null; every list below is static, so no instance is needed to reach them.
     */
    public static final CharacterSets Instance = null;

    /**
     * A list of all decimal digits, from 0 to 9.
     */
    public static final List<Character> digits = q_2.r0(new c_2('0', '9'));

    /**
     * A list with all the latin alphabet letters, lower case first, then upper case.
     */
    public static final List<Character> letters = q_2.f0(new c_2('a', 'z'), new c_2('A', 'Z'));

    /**
     * Alphanumeric characters: the digits 0-9 followed by the letters a-z and A-Z.
     */
    public static final List<Character> alphanumeric = q_2.h0(digits, letters);
}
