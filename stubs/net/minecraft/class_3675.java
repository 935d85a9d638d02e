package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's InputUtil: a key type hands out one key object per code. */
public class class_3675 {

    public enum class_307 {
        field_1668, // KEYSYM
        field_1672; // MOUSE

        private final Map<Integer, class_306> keys = new HashMap<>();

        public class_306 method_1447(int code) {
            return keys.computeIfAbsent(code, c -> new class_306());
        }
    }

    public static final class class_306 {
        private class_306() {
        }
    }
}
