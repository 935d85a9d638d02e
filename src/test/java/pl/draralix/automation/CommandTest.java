/*
 * Boots with a malformed config file, then drives the command tree and the screen by typed lines
 * and checks pixels on the last frame. Tab boxes come from label widths: each tab is its label
 * plus 24 wide, and Help starts 8 past Config's end. A tab counts as selected when accent blue
 * shows inside its box.
 */
package pl.draralix.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import net.minecraft.client.main.Main;

import pl.draralix.automation.config.ModConfig;
import pl.draralix.automation.gui.ModernGuiScreen;
import pl.draralix.automation.gui.render.GuiColors;

/**
 * /kautomation and its subcommands through the dispatcher that the entrypoint registered, and the
 * screen's tabs and close. The screen is 754x380 at 50,50 in the 854x480 window.
 */
class CommandTest {

    private static int configTabX2;
    private static int helpTabX1;
    private static int helpTabX2;

    @BeforeAll
    static void boot() throws Exception {
        // "{ not json" makes Gson throw, so ConfigManager falls back to the defaults, which the
        // last test checks.
        Game.boot("{ not json");
        configTabX2 = 65 + Game.client.textRenderer.method_1727("Config") + 24;
        helpTabX1 = configTabX2 + 8;
        helpTabX2 = helpTabX1 + Game.client.textRenderer.method_1727("Help") + 24;
    }

    @BeforeEach
    void closeScreen() {
        // Each test closes any screen so that it opens a fresh one.
        Game.client.method_1507(null);
    }

    private static boolean configTabLit() {
        return Game.blueIn(65, 61, configTabX2, 80);
    }

    private static boolean helpTabLit() {
        return Game.blueIn(helpTabX1, 61, helpTabX2, 80);
    }

    @Test
    void bareCommandOpensStartTab() throws Exception {
        assertInstanceOf(ModernGuiScreen.class, Game.open("/kautomation"));
        Game.ticks(1);
        // The point at 100,400 lies inside the window, which spans 50 to 804 across and 50 to 430
        // down.
        assertEquals(GuiColors.BACKGROUND, Main.frame().getRGB(100, 400), "the window is drawn over the dimmed world");
        assertTrue(Game.blueIn(300, 195, 560, 215), "welcome line");
        assertFalse(configTabLit());
        assertFalse(helpTabLit());
    }

    @Test
    void configAndHelpOpenTheirTabs() throws Exception {
        assertInstanceOf(ModernGuiScreen.class, Game.open("/kautomation config"));
        Game.ticks(1);
        assertTrue(configTabLit());
        assertFalse(helpTabLit());

        assertInstanceOf(ModernGuiScreen.class, Game.open("/kautomation help"));
        Game.ticks(1);
        assertTrue(helpTabLit());
        assertFalse(configTabLit());
    }

    @Test
    void startTwiceSaysAlreadyRunning() {
        String first = Game.type("/kautomation start");
        assertTrue(first.contains("[chat] §l§bkAutomation §8» §aStarted"), first);
        assertTrue(first.contains("[title] kAutomation"), first);
        assertTrue(first.contains("[subtitle] Press K to stop"), first);
        assertTrue(ModState.isEnabled());

        String second = Game.type("/kautomation start");
        assertTrue(second.contains("Already running! Press K to stop"), second);
        // A second start gives only the chat line, with no title or subtitle.
        assertFalse(second.contains("[title]"), second);
    }

    @Test
    void tabsSwitchAndScreenCloses() throws Exception {
        Game.open("/kautomation");
        // The offset of 5 puts the click just inside the Help tab's left edge.
        Game.type("click " + (helpTabX1 + 5) + " 70");
        assertTrue(helpTabLit());
        Game.type("click 70 70");
        assertTrue(configTabLit());

        // This point lies near the window's top-right corner at 804,50.
        Game.type("click 783 64");
        assertNull(Game.client.field_1755, "the X button closes");

        Game.open("/kautomation help");
        Game.type("key escape");
        assertNull(Game.client.field_1755, "Escape closes");
    }

    @Test
    void unreadableConfigFileGivesDefaults() throws Exception {
        Game.open("/kautomation config");
        // SAVE writes the in-memory config, which after the unreadable file is the defaults.
        assertTrue(Game.type("click 724 400").contains("Config saved!"));
        ModConfig saved = new Gson().fromJson(Files.readString(Game.CONFIG_FILE), ModConfig.class);
        ModConfig defaults = new ModConfig();
        // The two configs are compared through their Gson output, field by field.
        assertEquals(new Gson().toJson(defaults), new Gson().toJson(saved));
    }
}
