package levels;

import mapper.BananaStyleMapper;
import zenlerex.ZenleRex;

/**
 * The invoices a member must have collected for each level. The invoice levels follow the style
 * dialog's unlock texts (5 for BANANA02, 10 for BANANA04 ... 70 for BANANA20); the styles a share or
 * a rating unlocks (BANANA03, 06, 08, 10, 13) ask for no more invoices than the level before them.
 */
public final class LevelThresholds {
    private static final int[] MINIMUM_INVOICES = {0, 5, 5, 10, 15, 15, 20, 20, 25, 25, 30, 35, 35, 40, 45, 50, 55, 60, 65, 70};

    private LevelThresholds() {
    }

    public static ZenleRex forLevel(int level) {
        return BananaStyleMapper.styleOf(level);
    }

    public static int minimumInvoices(ZenleRex style) {
        return MINIMUM_INVOICES[style.ordinal()];
    }
}
