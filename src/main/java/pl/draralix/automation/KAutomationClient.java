package pl.draralix.automation;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

import pl.draralix.automation.command.KAutomationCommand;

/**
 * Client entrypoint named in fabric.mod.json. Registers the /kautomation command.
 */
public class KAutomationClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> KAutomationCommand.register(dispatcher));
    }
}
