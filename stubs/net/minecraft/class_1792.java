package net.minecraft;

/** Stand-in for Minecraft's Item: an item is told apart by identity. */
public class class_1792 {
}
