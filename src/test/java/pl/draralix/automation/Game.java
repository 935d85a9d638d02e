/*
 * boot writes or removes the config file, captures System.out in one buffer and starts the game
 * through Main. type and ticks clear that buffer first, so each returns only the output of its own
 * call. All state is static, and each class boots once.
 */
package pl.draralix.automation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import pl.draralix.automation.gui.render.GuiColors;

/**
 * Boots the stand-in game with the mod from fabric.mod.json, as the README's run command does, and
 * passes it typed lines. Surefire forks a JVM for each test class, so each class boots once.
 */
final class Game {

    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("kautomation.json");

    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    static class_310 client;

    /** configJson is the file the mod finds on start; null for none. */
    static void boot(String configJson) throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        // The file is removed first so a file left by an earlier run isn't read.
        Files.deleteIfExists(CONFIG_FILE);
        if (configJson != null) {
            Files.writeString(CONFIG_FILE, configJson);
        }
        // Everything printed goes to the buffer with autoflush on.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        client = Main.boot();
    }

    /** Passes the lines, then runs one tick; returns what the game printed. */
    static String type(String... lines) {
        printed.reset();
        for (String line : lines) {
            Main.input(line);
        }
        Main.tick();
        return printed.toString(StandardCharsets.UTF_8);
    }

    static String ticks(int count) {
        printed.reset();
        for (int i = 0; i < count; i++) {
            Main.tick();
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The command sets its screen from another thread after 100 ms: ticks until it is open. */
    static class_437 open(String command) throws InterruptedException {
        class_437 before = client.field_1755;
        Main.input(command);
        // It waits at most 200 rounds of 10 ms each, about 2 s. It then returns whatever is open,
        // which may still be the old screen.
        for (int i = 0; i < 200 && client.field_1755 == before; i++) {
            Thread.sleep(10);
            Main.tick();
        }
        return client.field_1755;
    }

    /** Whether the last frame shows text in the accent blue inside the rectangle. */
    static boolean blueIn(int x1, int y1, int x2, int y2) {
        // x2 and y2 are exclusive.
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if (Main.frame().getRGB(x, y) == GuiColors.ACCENT_BLUE) {
                    return true;
                }
            }
        }
        return false;
    }

    static int count(String text, String part) {
        // Pattern.quote keeps "[attack]" literal, and limit -1 keeps trailing empties so a match
        // at the end counts. "a\nb\n" split on "\n" gives 3 parts, which is 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
