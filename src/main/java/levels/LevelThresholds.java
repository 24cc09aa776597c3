package levels;

import mapper.BananaStyleMapper;
import zenlerex.ZenleRex;

/**
 * The invoices a member must have collected for each level. The invoice levels follow the style
 * dialog's unlock texts (5 for BANANA02, 10 for BANANA04 ... 70 for BANANA20); a style a share or a
 * rating unlocks (BANANA03, 06, 08, 10, 13) asks for as many as the level after it, which its mission
 * lets a member reach before them. So the grow server places a member with n invoices at a level whose
 * minimum is at most n and whose next level's minimum is above n (HomeViewModel's count and progress).
 */
public final class LevelThresholds {
    private static final int[] MINIMUM_INVOICES = {0, 5, 10, 10, 15, 20, 20, 25, 25, 30, 30, 35, 40, 40, 45, 50, 55, 60, 65, 70};

    private LevelThresholds() {
    }

    public static ZenleRex forLevel(int level) {
        return BananaStyleMapper.styleOf(level);
    }

    public static int minimumInvoices(ZenleRex style) {
        return MINIMUM_INVOICES[style.ordinal()];
    }
}
