/*
 * Registers the client-side /kautomation command with its start, config and help subcommands. The
 * three screen handlers each start a short-lived thread that waits 100 ms. That thread then hands
 * the creation of a ModernGuiScreen to the client's own thread through execute, opening it on the
 * Start, Config or Help tab. The start handler switches the shared ModState flag on once and
 * reports the result in chat, plus a title and subtitle when field_1705 is present.
 */
package pl.draralix.automation.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import pl.draralix.automation.ModState;
import pl.draralix.automation.gui.ModernGuiScreen;

public class KAutomationCommand {

    /**
     * The bare literal opens the default Start tab, and each subcommand is a child literal with
     * its own handler. Every handler returns 1, which Brigadier counts as one success.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager.literal("kautomation")
                .executes(KAutomationCommand::openGui)
                .then(ClientCommandManager.literal("start")
                        .executes(KAutomationCommand::startMod))
                .then(ClientCommandManager.literal("config")
                        .executes(KAutomationCommand::openConfigTab))
                .then(ClientCommandManager.literal("help")
                        .executes(KAutomationCommand::openHelpTab)));
    }

    /**
     * Only the wait runs on the extra thread, so the command handler returns at once and the
     * screen swap itself is queued back onto the client thread. If the sleep is interrupted, the
     * stack trace is printed and no screen opens.
     */
    private static int openGui(CommandContext<FabricClientCommandSource> context) {
        class_310 client = class_310.method_1551();

        // Open the screen on the client thread after a short delay
        new Thread(() -> {
            try {
                Thread.sleep(100);
                client.execute(() -> client.method_1507(new ModernGuiScreen()));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        return 1;
    }

    /**
     * Same delayed pattern as openGui, but the screen starts on the Config tab, so its layout pass
     * builds the config panel straight away.
     */
    private static int openConfigTab(CommandContext<FabricClientCommandSource> context) {
        class_310 client = class_310.method_1551();

        new Thread(() -> {
            try {
                Thread.sleep(100);
                client.execute(() -> client.method_1507(new ModernGuiScreen(ModernGuiScreen.Tab.CONFIG)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        return 1;
    }

    private static int openHelpTab(CommandContext<FabricClientCommandSource> context) {
        class_310 client = class_310.method_1551();

        new Thread(() -> {
            try {
                Thread.sleep(100);
                client.execute(() -> client.method_1507(new ModernGuiScreen(ModernGuiScreen.Tab.HELP)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        return 1;
    }

    /**
     * A second start while ModState is already enabled only sends the reminder and changes
     * nothing. When field_1705 is null, the title and subtitle are skipped and the chat line is
     * the only feedback.
     */
    private static int startMod(CommandContext<FabricClientCommandSource> context) {
        if (ModState.isEnabled()) {
            context.getSource().sendFeedback(
                    class_2561.method_43470("§l§bkAutomation §8» §eAlready running! Press K to stop")
            );
        } else {
            ModState.setEnabled(true);
            context.getSource().sendFeedback(
                    class_2561.method_43470("§l§bkAutomation §8» §aStarted")
            );

            class_310 client = class_310.method_1551();
            if (client.field_1705 != null) {
                class_2561 title = class_2561.method_43473()
                        .method_10852(class_2561.method_43470("k").method_27695(class_124.field_1061, class_124.field_1067))
                        .method_10852(class_2561.method_43470("Automation").method_27695(class_124.field_1075, class_124.field_1067));

                class_2561 subtitle = class_2561.method_43473()
                        .method_10852(class_2561.method_43470("Press ").method_27695(class_124.field_1080, class_124.field_1067))
                        .method_10852(class_2561.method_43470("K").method_27695(class_124.field_1061, class_124.field_1067))
                        .method_10852(class_2561.method_43470(" to stop").method_27695(class_124.field_1080, class_124.field_1067));

                client.field_1705.method_34004(title);
                client.field_1705.method_34002(subtitle);
            }
        }
        return 1;
    }
}
