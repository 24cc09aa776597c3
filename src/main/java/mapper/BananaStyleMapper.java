package mapper;

import levels.LevelThresholds;
import zenlerex.ZenleRex;

/**
 * The mascot style of each level (level n wears the style of index n) and what callers show of it.
 */
public final class BananaStyleMapper {
    private BananaStyleMapper() {
    }

    /** Levels below 1 give the first style, levels past the last one the last style. */
    public static ZenleRex styleOf(int level) {
        ZenleRex[] styles = ZenleRex.values();
        return styles[Math.max(1, Math.min(level, styles.length)) - 1];
    }

    public static int resIdOf(ZenleRex style) {
        return style.iconResId;
    }

    /** The invoices it takes from the previous style to this one (0 for the first style and for a style after one a mission unlocks). */
    public static int pieceCount(ZenleRex style) {
        return LevelThresholds.minimumInvoices(style) - LevelThresholds.minimumInvoices(styleOf(style.index - 1));
    }
}
