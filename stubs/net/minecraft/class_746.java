package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity: prints its chat, holds its food level and inventory. */
public class class_746 {
    public final class_634 field_3944 = new class_634();
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();

    /**
     * Ignores overlay; the game shows those above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message);
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
