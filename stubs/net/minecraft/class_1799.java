package net.minecraft;

/** Stand-in for Minecraft's ItemStack: which item a slot holds. */
public class class_1799 {
    /**
     * Null item; the game's is air.
     */
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
}
