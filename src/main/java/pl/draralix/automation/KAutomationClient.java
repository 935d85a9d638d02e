/*
 * Connects the mod to the client at start. It registers the command, the K binding and a single
 * end-of-tick listener. That listener first handles K presses and then runs
 * AutomationHandler.onTick, so both always act in that order on the client tick.
 */
package pl.draralix.automation;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import pl.draralix.automation.command.KAutomationCommand;

/**
 * Client entrypoint named in fabric.mod.json. Registers the /kautomation command, the K key that
 * stops automation, and the tick handler that runs it.
 */
public class KAutomationClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> KAutomationCommand.register(dispatcher));

        class_304 stopKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.kautomation.stop", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, "category.kautomation"));

        // K is handled before onTick in the same listener, so a K pressed this tick stops
        // automation before it acts again.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every queued press. Only a press made while enabled does anything,
            // so pressing K twice gives one message.
            while (stopKey.method_1436()) {
                if (ModState.isEnabled()) {
                    ModState.setEnabled(false);
                    AutomationHandler.stop(client);
                    client.field_1724.method_7353(class_2561.method_43470("§l§bkAutomation §8» §cStopped"), false);
                }
            }
            AutomationHandler.onTick(client);
        });
    }
}
