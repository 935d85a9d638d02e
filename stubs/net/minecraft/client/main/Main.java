package net.minecraft.client.main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_7157;

/**
 * Stand-in game, not Minecraft: it loads the client entrypoints named in fabric.mod.json, fires
 * the client command registration, and runs 20 ticks a second on one thread: queued tasks,
 * END_CLIENT_TICK, the reading of attack and use presses, then a render of the open screen.
 * Lines typed on standard input:
 *   /command         chat: a client command, or else sent to the stand-in server
 *   key NAME         a key press (a letter, escape, backspace); to the open screen, else to key bindings
 *   type TEXT        typed characters, to the open screen
 *   click X Y        a mouse click on the open screen
 *   scroll N         wheel steps on the open screen (up is positive)
 *   food N           sets the player's food level
 *   beef SLOT        puts a cooked beef stack into a hotbar slot (0 to 8)
 *   screenshot FILE  saves the last frame as a PNG
 *   quit             ends the game, as does the end of input
 */
public class Main {
    private static final Map<String, Integer> NAMED_KEYS =
            Map.of("escape", GLFW.GLFW_KEY_ESCAPE, "backspace", GLFW.GLFW_KEY_BACKSPACE);

    private static final BufferedImage frame =
            new BufferedImage(class_310.WIDTH, class_310.HEIGHT, BufferedImage.TYPE_INT_RGB);
    private static class_310 client;
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        boot();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String typed = line;
                    client.execute(() -> input(typed));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            client.execute(() -> input("quit"));
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("[game] started; type a line, or quit");
        for (long next = System.currentTimeMillis(); ; next += 50) {
            tick();
            Thread.sleep(Math.max(0, next + 50 - System.currentTimeMillis()));
        }
    }

    public static class_310 boot() throws Exception {
        System.setProperty("java.awt.headless", "true");
        client = new class_310();
        try (Reader modJson = new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Fabric Loader runs main entrypoints before client ones; here only the client list of
            // the first fabric.mod.json on the class path runs.
            for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
        dispatcher = new CommandDispatcher<>();
        // Fabric fires this on joining a world, with that world's registry access; here it fires
        // once at boot, with an empty one.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
        return client;
    }

    public static void tick() {
        client.runTasks();
        // In the game, attack and use presses are read during the tick, before END_CLIENT_TICK
        // fires; here they are read after it.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        while (client.field_1690.field_1886.method_1436()) {
            System.out.println("[attack]");
        }
        while (client.field_1690.field_1904.method_1436()) {
            System.out.println("[use]");
        }
        // The game draws frames as fast as it can, apart from ticks; here one frame follows each
        // tick.
        render();
    }

    private static void render() {
        Graphics2D graphics = frame.createGraphics();
        graphics.setColor(new Color(0x5A7FB5)); // the world behind the screen: plain sky
        graphics.fillRect(0, 0, frame.getWidth(), frame.getHeight());
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(graphics), mouseX, mouseY, 1.0f);
        }
        graphics.dispose();
    }

    public static BufferedImage frame() {
        return frame;
    }

    public static void input(String line) {
        String[] words = line.trim().split(" +");
        class_437 screen = client.field_1755;
        try {
            switch (words[0]) {
                case "key" -> {
                    String name = words[1].toLowerCase();
                    int code = NAMED_KEYS.getOrDefault(name, name.length() == 1 && Character.isLetter(name.charAt(0))
                            ? GLFW.GLFW_KEY_A + name.charAt(0) - 'a' : GLFW.GLFW_KEY_UNKNOWN);
                    if (screen != null) {
                        screen.method_25404(code, 0, 0);
                    } else {
                        // The game also marks the binding held until the key is released; here
                        // only a press is counted, and the held state is untouched.
                        class_304.method_1420(class_3675.class_307.field_1668.method_1447(code));
                    }
                }
                case "type" -> {
                    if (screen != null) {
                        for (char chr : line.replaceFirst("^\\s*type ?", "").toCharArray()) {
                            screen.method_25400(chr, 0);
                        }
                    }
                }
                case "click" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    if (screen != null) {
                        screen.method_25402(mouseX, mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT);
                    }
                }
                case "scroll" -> {
                    if (screen != null) {
                        screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[1]));
                    }
                }
                case "food" -> client.field_1724.method_7344().method_7580(Integer.parseInt(words[1]));
                case "beef" -> client.field_1724.method_31548()
                        .method_5447(Integer.parseInt(words[1]), new class_1799(class_1802.field_8176));
                case "screenshot" -> {
                    ImageIO.write(frame, "png", new File(words[1]));
                    System.out.println("[game] saved " + words[1]);
                }
                case "quit" -> System.exit(0);
                default -> {
                    if (line.startsWith("/")) {
                        chat(line.substring(1));
                    } else {
                        System.out.println("[game] unknown input: " + line);
                    }
                }
            }
        } catch (IOException | NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println("[game] bad input: " + line + " (" + e + ")");
        }
    }

    private static void chat(String command) {
        try {
            dispatcher.execute(command, message -> client.field_1724.method_7353(message, false));
        } catch (CommandSyntaxException e) {
            client.field_1724.field_3944.method_45730(command);
        }
    }
}
