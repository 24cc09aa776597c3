package charset;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ranges.CharRange;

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
    public static final List<Character> digits = CollectionsKt.toList(new CharRange('0', '9'));

    /**
     * A list with all the latin alphabet letters, lower case first, then upper case.
     */
    public static final List<Character> letters = CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('A', 'Z'));

    /**
     * Alphanumeric characters: the digits 0-9 followed by the letters a-z and A-Z.
     */
    public static final List<Character> alphanumeric = CollectionsKt.plus(digits, letters);
}
