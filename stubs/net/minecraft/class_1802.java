package net.minecraft;

/** Stand-in for Minecraft's Items: the one item the mod looks for. */
public class class_1802 {
    public static final class_1792 field_8176 = new class_1792(); // COOKED_BEEF
}
