package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's PlayerInventory: 36 slots, 0 to 8 the hotbar. Prints a new selected slot. */
public class class_1661 {
    /**
     * Only 36 slots; the game's getStack also reaches armour and offhand.
     */
    private final class_1799[] main = new class_1799[36];
    private int selectedSlot;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    public void method_61496(int slot) {
        if (selectedSlot != slot) {
            System.out.println("[hotbar] slot " + slot + " selected");
        }
        selectedSlot = slot;
    }
}
