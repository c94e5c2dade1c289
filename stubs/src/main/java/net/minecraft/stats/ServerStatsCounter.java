// Stands in for Minecraft's ServerStatsCounter: the stats the server keeps for a player.
package net.minecraft.stats;

public class ServerStatsCounter extends StatsCounter {
}
