package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Stand-in for Minecraft's MinecraftClient: the player, HUD, options and open screen of the
 * stand-in game, and the queue of tasks that the game thread runs at the start of each tick.
 */
public class class_310 implements Executor {
    /** The scaled window size that screens are laid out in. */
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    private static class_310 instance;

    public final class_746 field_1724 = new class_746();
    public final class_329 field_1705 = new class_329();
    public final class_315 field_1690 = new class_315();
    public final class_327 textRenderer = new class_327();
    public class_437 field_1755;

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * The game also calls the old screen's removed hook, and with no world it turns null into the
     * title screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, WIDTH, HEIGHT);
        }
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
