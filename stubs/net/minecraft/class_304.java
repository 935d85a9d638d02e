package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's KeyBinding: counts presses of its key and holds a pressed state. It
 * prints when the held state goes down or up.
 */
public class class_304 {
    private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();

    private final String translationKey;
    private final class_3675.class_306 boundKey;
    private int timesPressed;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.boundKey = type.method_1447(code);
        KEY_TO_BINDINGS.put(boundKey, this);
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /**
     * Minecraft's setPressed only stores the state; the printing here is this stub's own.
     */
    public void method_23481(boolean pressed) {
        if (this.pressed != pressed) {
            System.out.println("[key] " + translationKey + (pressed ? " down" : " up"));
        }
        this.pressed = pressed;
    }

    public class_3675.class_306 getBoundKey() {
        return boundKey;
    }
}
