package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's GameOptions: the key bindings the mod presses, on their default keys. */
public class class_315 {
    /**
     * Minecraft's GameOptions loads rebound keys from options.txt, but these bindings never read
     * it.
     */
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672,
            GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672,
            GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_W, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_SPACE, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
}
