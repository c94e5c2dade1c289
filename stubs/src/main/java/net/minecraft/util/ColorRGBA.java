// Stands in for Minecraft's ColorRGBA: a colour packed in an int.
package net.minecraft.util;

public record ColorRGBA(int rgba) {
}
