package com.obvelix.reimaginingpotatoes.compat.rei;

/**
 * Maps wall-clock time since construction onto a repeating counter from 0 to maxValue. One cycle
 * lasts ticksPerCycle ticks, counted at 50 ms each.
 */
public class TickTimer {
    private final int msPerCycle;
    private final int maxValue;
    private final long startTime;

    public TickTimer(int ticksPerCycle, int maxValue) {
        this.msPerCycle = ticksPerCycle * 50;
        this.maxValue = maxValue;
        this.startTime = System.currentTimeMillis();
    }

    public int getValue() {
        long currentTime = System.currentTimeMillis();
        return getValue(this.startTime, currentTime, this.maxValue, this.msPerCycle);
    }

    public int getMaxValue() { return maxValue; }

    public static int getValue(long startTime, long currentTime, int maxValue, int msPerCycle) {
        // For example, 20 ticks gives 1000 ms and maxValue 46; after 2500 ms, 500*47/1000 = 23.
        // msPerCycle must be non-zero.
        return (int) Math.floorDiv(((currentTime - startTime) % msPerCycle) * (maxValue + 1), msPerCycle);
    }

}
