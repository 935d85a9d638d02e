package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Stand-in for Fabric API's KeyBindingHelper. A key binding takes its key when it is made, as in
 * the game; the controls list that Fabric adds it to is not part of the stand-in.
 */
public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /**
     * Unlike Fabric, a duplicate translation key passes unchecked.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.getBoundKey();
    }
}
