package net.minecraft;

/** Stand-in for Minecraft's Formatting: the stand-in keeps no text style, so these are names only. */
public enum class_124 {
    field_1061, // RED
    field_1067, // BOLD
    field_1075, // AQUA
    field_1080  // GRAY
}
