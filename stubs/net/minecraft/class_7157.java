package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess: passed to the command callback, holds nothing here. */
public interface class_7157 {
}
