/*
 * Boots with SAVED as the file and runs the tests in a fixed order, because each reads or writes
 * that file. The first saves the values unchanged. The second edits, saves and reopens. The third
 * expects bad input to leave the second's file untouched. On screen a row sits at its scroll-0 y
 * minus 20 per wheel step.
 */
package pl.draralix.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.google.gson.Gson;

import pl.draralix.automation.config.ModConfig;

/**
 * The Config tab as a player uses it: clicks, typing and the wheel, then SAVE and the file. At
 * scroll 0 the status toggles are centred at y 184, 239, 294 and 349 and SAVE at 724,400; every
 * row lies 55 below the one before it and a wheel step moves the column 20 px.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigTabTest {

    /** The file as a previous run left it. */
    private static final String SAVED = "{\"delay\":{\"command\":2.5,\"clickCps\":4},"
            + "\"click\":{\"type\":\"left\",\"enabled\":false},"
            + "\"antiAfk\":{\"enabled\":true,\"mode\":\"walk\",\"delay\":3.0},"
            + "\"commandConfig\":{\"command\":\"/home\",\"enabled\":true},"
            + "\"autoEat\":{\"enabled\":false,\"hungerThreshold\":12}}";

    @BeforeAll
    static void boot() throws Exception {
        Game.boot(SAVED);
    }

    @BeforeEach
    void openConfigTab() throws Exception {
        // The tab is closed and reopened so that every test starts from a newly opened screen.
        Game.client.method_1507(null);
        Game.open("/kautomation config");
    }

    /** Scrolls to the top, then down the given wheel steps, and lets the column settle. */
    private static void scrollDown(int steps) {
        Game.type("scroll 100", "scroll -" + steps);
        Game.ticks(60);
    }

    /** Clicks a text field, clears it and types the text. */
    private static void retype(int x, int y, String text) {
        Game.type("click " + x + " " + y);
        // Ten backspaces clear any value of up to 10 characters.
        for (int i = 0; i < 10; i++) {
            Game.type("key backspace");
        }
        Game.type("type " + text);
    }

    private static ModConfig savedFile() throws Exception {
        return new Gson().fromJson(Files.readString(Game.CONFIG_FILE), ModConfig.class);
    }

    @Test
    @Order(1)
    void valuesSavedBeforeAStartComeBack() throws Exception {
        // Saving without edits writes back the loaded values, which shows the file was read.
        assertTrue(Game.type("click 724 400").contains("Config saved!"));
        // A Gson round trip on both sides removes the difference between the pretty-printed file
        // and the compact SAVED.
        assertEquals(new Gson().toJson(new Gson().fromJson(SAVED, ModConfig.class)), new Gson().toJson(savedFile()));
    }

    @Test
    @Order(2)
    void editedValuesAreSavedAndComeBackOnNextOpen() throws Exception {
        Game.type("click 594 184");                 // Command ON -> OFF
        Game.type("click 594 349");                 // Auto Eat OFF -> ON
        scrollDown(10);                             // 200 px
        // After 200 px of scroll, 274 on screen is 474 in the column.
        retype(594, 274, "/fix");                   // Command field
        Game.type("click 594 329");                 // Click Type LEFT -> RIGHT
        Game.type("click 500 384");                 // Anti-AFK Mode WALK -> SHIFT
        Game.type("click 500 384");                 // SHIFT -> JUMP
        scrollDown(100);                            // clamped at the bottom, 935 - 281 = 654 px
        // At 654 px of scroll, 110 on screen is 764 in the column.
        retype(594, 110, "15");                     // Click CPS
        retype(594, 310, "18");                     // Hunger Threshold
        assertTrue(Game.type("click 724 400").contains("Config saved!"));

        ModConfig saved = savedFile();
        assertFalse(saved.commandConfig.enabled);
        assertTrue(saved.autoEat.enabled);
        assertEquals("/fix", saved.commandConfig.command);
        assertEquals("right", saved.click.type);
        assertEquals("jump", saved.antiAfk.mode);
        assertEquals(15, saved.delay.clickCps);
        assertEquals(18, saved.autoEat.hungerThreshold);
        // The command delay was never edited, so the file's 2.5 survives.
        assertEquals(2.5, saved.delay.command);

        String file = Files.readString(Game.CONFIG_FILE);
        // The byte-equal file after a reopen and a second save shows the tab loaded what was
        // saved.
        Game.type("key escape");
        openConfigTab();
        scrollDown(0);                              // stays at the top
        Game.type("click 724 400");
        assertEquals(file, Files.readString(Game.CONFIG_FILE), "the next open shows the saved values");
    }

    /** On a freshly opened tab, scrolls, retypes one field and checks the message that SAVE gives. */
    private void assertSaveRefused(int steps, int x, int y, String text, String message) throws Exception {
        // Each case reopens the tab first, so it starts on a fresh screen with one bad field.
        openConfigTab();
        scrollDown(steps);
        retype(x, y, text);
        assertTrue(Game.type("click 724 400").contains(message));
    }

    @Test
    @Order(3)
    void badValuesAreRefusedAndTheFileIsLeft() throws Exception {
        String file = Files.readString(Game.CONFIG_FILE);

        // 25 steps scroll 500 px; 100 reach the bottom.
        assertSaveRefused(25, 594, 209, "0.05", "Command delay must be at least 0.1s!");    // Command Delay
        assertSaveRefused(25, 594, 264, "21", "Click CPS must be between 1 and 20!");       // Click CPS
        assertSaveRefused(25, 500, 319, "0", "Anti-AFK delay must be at least 0.1s!");      // Anti-AFK Delay
        assertSaveRefused(100, 594, 310, "0", "Hunger threshold must be between 1 and 20!"); // Hunger Threshold
        // A value that isn't a number gives the general message rather than a range.
        assertSaveRefused(25, 594, 264, "ten", "Invalid values!");                         // Click CPS

        // No refused save touched the file.
        assertEquals(file, Files.readString(Game.CONFIG_FILE));
    }
}
