// Stands in for Mojang's DataFixerUpper DynamicOps: the format a codec writes to (NBT, JSON ...); the stand-in's codecs always write JSON, so it only names the format.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
