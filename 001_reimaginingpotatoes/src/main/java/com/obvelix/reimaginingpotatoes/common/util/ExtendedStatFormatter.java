package com.obvelix.reimaginingpotatoes.common.util;

import java.util.Locale;

import net.minecraft.stats.StatFormatter;

/**
 * Stat formatters beyond the vanilla ones.
 */
public class ExtendedStatFormatter {
    /**
     * A tick count as a clock reading, hours:minutes:seconds at 20 ticks per second, e.g. 74500
     * ticks (3725 s) as 01:02:05. Hours are not wrapped at 24.
     */
    public static final StatFormatter HUMAN_TIME = ticks -> {
        int seconds = ticks / 20;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    };
}
