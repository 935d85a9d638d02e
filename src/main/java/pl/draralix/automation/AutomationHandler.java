/*
 * onTick runs each enabled part of automation once per tick: the command, the clicks, the anti-AFK
 * tap and eating, and stop undoes them. Static counters carry timing from tick to tick. heldAfkKey
 * and eating record which keys this class holds down, so the next tick or stop can release exactly
 * those.
 */
package pl.draralix.automation;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1661;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_746;

import pl.draralix.automation.config.ConfigManager;
import pl.draralix.automation.config.ModConfig;

/**
 * The work of a running automation, once per client tick (20 a second). Each part runs only while
 * its toggle is ON, and reads the config every tick, so a save applies at once.
 */
public class AutomationHandler {

    private static final int TICKS_PER_SECOND = 20;

    /**
     * Ticks since the last command. It is reset when the command is sent and by stop.
     */
    private static int commandTicks = 0;
    private static int afkTicks = 0;
    /**
     * Gains clickCps each tick; every TICKS_PER_SECOND gained is one click, so clicks spread evenly.
     */
    private static int clickProgress = 0;
    /**
     * The anti-AFK key pressed last tick, released at the start of this one.
     */
    private static class_304 heldAfkKey = null;
    /**
     * True while this class holds field_1904 down for eating. A press or release happens only when
     * this flag flips.
     */
    private static boolean eating = false;

    public static void onTick(class_310 client) {
        class_746 player = client.field_1724;
        // While disabled or with no player, the method returns before any counter moves, so timers
        // pause rather than run on.
        if (!ModState.isEnabled() || player == null) {
            return;
        }
        ModConfig config = ConfigManager.getConfig();
        class_315 options = client.field_1690;

        // The release comes first, so a tap pressed last tick lasts exactly one tick. This holds
        // even if anti-AFK was turned off since.
        releaseAfkKey();

        // The count is pre-incremented. Delay 0.5 s gives 10 ticks, so the command goes out on
        // every 10th enabled tick. A delay that rounds to 0 sends it every tick.
        if (config.commandConfig.enabled && ++commandTicks >= toTicks(config.delay.command)) {
            commandTicks = 0;
            String command = config.commandConfig.command;
            // One leading slash is stripped, so "/home" and "home" send the same.
            player.field_3944.method_45730(command.startsWith("/") ? command.substring(1) : command);
        }

        if (config.click.enabled) {
            // Any type but "left" picks field_1904, the same key auto-eat holds.
            class_304 clickKey = config.click.type.equals("left") ? options.field_1886 : options.field_1904;
            // With clickCps 5, progress reaches 20 every 4th tick, which is 5 clicks a second. The
            // remainder carries over between ticks. A cps above 20 gives more than one click in a
            // single tick.
            for (clickProgress += config.delay.clickCps; clickProgress >= TICKS_PER_SECOND; clickProgress -= TICKS_PER_SECOND) {
                class_304.method_1420(KeyBindingHelper.getBoundKeyOf(clickKey));
            }
        }

        if (config.antiAfk.enabled && ++afkTicks >= toTicks(config.antiAfk.delay)) {
            afkTicks = 0;
            // A mode other than jump or walk falls to field_1832, so an unknown value still taps a
            // key.
            heldAfkKey = switch (config.antiAfk.mode) {
                case "jump" -> options.field_1903;
                case "walk" -> options.field_1894;
                default -> options.field_1832;
            };
            heldAfkKey.method_23481(true);
        }

        // The use key stays held while the food level is below the threshold and beef is in the hotbar.
        class_1661 inventory = player.method_31548();
        int beefSlot = -1;
        // At or above the threshold beefSlot stays -1, and that releases use.
        if (config.autoEat.enabled && player.method_7344().method_7586() < config.autoEat.hungerThreshold) {
            // The loop stops at the first hotbar slot, 0 to 8, holding beef.
            for (int slot = 0; slot < 9 && beefSlot < 0; slot++) {
                if (inventory.method_5438(slot).method_31574(class_1802.field_8176)) {
                    beefSlot = slot;
                }
            }
        }
        if (beefSlot >= 0) {
            inventory.method_61496(beefSlot);
        }
        // Pressing or releasing only on a change means repeated hungry ticks don't press again.
        if (eating != beefSlot >= 0) {
            eating = beefSlot >= 0;
            options.field_1904.method_23481(eating);
        }
    }

    /**
     * Releases every key that automation holds and restarts its timers.
     */
    public static void stop(class_310 client) {
        releaseAfkKey();
        if (eating) {
            eating = false;
            client.field_1690.field_1904.method_23481(false);
        }
        commandTicks = 0;
        afkTicks = 0;
        clickProgress = 0;
    }

    private static void releaseAfkKey() {
        if (heldAfkKey != null) {
            heldAfkKey.method_23481(false);
            heldAfkKey = null;
        }
    }

    /**
     * The result is rounded to whole ticks: 0.05 s gives 1 and 0.02 s gives 0.
     */
    private static int toTicks(double seconds) {
        return (int) Math.round(seconds * TICKS_PER_SECOND);
    }
}
