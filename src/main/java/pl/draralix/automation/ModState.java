/*
 * The flag lives in one static field, so every caller shares the same value for the life of the
 * JVM.
 */
package pl.draralix.automation;

/**
 * Whether automation runs. /kautomation start sets it and the K key clears it.
 */
public class ModState {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ModState.enabled = enabled;
    }
}
