/*
 * Boots once with no config file and shares the one default ModConfig across tests, editing its
 * fields in place. Fields are changed between ticks with no save, which also shows that onTick
 * rereads the config every tick. Each test starts automation by the command, runs ticks, and
 * counts the lines the game printed.
 */
package pl.draralix.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pl.draralix.automation.config.ConfigManager;
import pl.draralix.automation.config.ModConfig;

/**
 * Automation through the entrypoint's tick handler, 20 ticks a second, with the config that a
 * SAVE leaves in ConfigManager. Each test turns on only the part it checks.
 */
class AutomationTest {

    private static ModConfig config;

    @BeforeAll
    static void boot() throws Exception {
        // A null argument means no file, so the defaults are used.
        Game.boot(null);
        config = ConfigManager.getConfig();
    }

    @BeforeEach
    void allPartsOff() {
        // All toggles are reset because every test edits the same shared object.
        config.commandConfig.enabled = false;
        config.click.enabled = false;
        config.antiAfk.enabled = false;
        config.autoEat.enabled = false;
    }

    @AfterEach
    void stop() {
        // K after each test clears the flag and releases held keys; when already stopped it prints
        // nothing.
        Game.type("key k");
    }

    @Test
    void commandIsSentEveryCommandDelay() {
        config.commandConfig.enabled = true;
        config.commandConfig.command = "/repair all";
        config.delay.command = 0.5;
        // The start line runs one tick and then 40 more follow, 41 in all. At 10 ticks per
        // command, sends fall on the 10th, 20th, 30th and 40th, which is 4.
        String out = Game.type("/kautomation start") + Game.ticks(40);
        assertEquals(4, Game.count(out, "[server] /repair all\n"), out);
    }

    @Test
    void clicksComeAtTheCpsWithTheClickTypesKey() {
        config.click.enabled = true;
        config.click.type = "left";
        config.delay.clickCps = 5;
        Game.type("/kautomation start");
        // The start tick leaves progress at 5. Forty ticks add 200, which is 10 clicks with 5 left
        // over. The next 20 ticks add 100 to that 5, which is 5 clicks.
        String out = Game.ticks(40);
        assertEquals(10, Game.count(out, "[attack]"), out);
        assertEquals(0, Game.count(out, "[use]"), out);

        config.click.type = "right";
        out = Game.ticks(20);
        assertEquals(5, Game.count(out, "[use]"), out);
        assertEquals(0, Game.count(out, "[attack]"), out);
    }

    @Test
    void antiAfkPressesTheModesKeyEveryDelay() {
        config.antiAfk.enabled = true;
        config.antiAfk.delay = 0.5;
        config.antiAfk.mode = "jump";
        Game.type("/kautomation start");
        // Delay 0.5 s is 10 ticks. The start tick counts 1, so within the next 39 ticks presses
        // come at counts 10, 20, 30 and 40. Releases follow one tick later at 11, 21 and 31, while
        // the 41st falls outside.
        String out = Game.ticks(39);
        assertEquals(4, Game.count(out, "[key] key.jump down"), out);
        assertEquals(3, Game.count(out, "[key] key.jump up"), out);

        config.antiAfk.mode = "walk";
        // The counter reset at 40, so the next press is exactly 10 ticks later.
        assertTrue(Game.ticks(10).contains("[key] key.forward down"));
        config.antiAfk.mode = "shift";
        assertTrue(Game.ticks(10).contains("[key] key.sneak down"));
    }

    @Test
    void autoEatHoldsUseOnTheBeefSlotBelowTheThreshold() {
        config.autoEat.enabled = true;
        config.autoEat.hungerThreshold = 14;
        Game.type("/kautomation start", "food 10");
        assertFalse(Game.ticks(5).contains("[key]"), "no beef in the hotbar");

        // Adding beef selects its slot and presses use in the same tick.
        String out = Game.type("beef 3");
        assertTrue(out.contains("[hotbar] slot 3 selected"), out);
        assertTrue(out.contains("[key] key.use down"), out);
        assertFalse(Game.ticks(5).contains("[key]"), "held while below the threshold");
        // Food 14 is not below 14, so use is released.
        assertTrue(Game.type("food 14").contains("[key] key.use up"));
        // The key is already up, so no change means no key line.
        assertFalse(Game.type("food 20").contains("[key]"));
    }

    @Test
    void partsWhoseToggleIsOffDoNothing() {
        // Every toggle is off, so even a hungry player with beef gets only the start messages over
        // 100 ticks.
        String out = Game.type("/kautomation start", "food 1", "beef 0") + Game.ticks(100);
        assertEquals("[chat] §l§bkAutomation §8» §aStarted\n[title] kAutomation\n[subtitle] Press K to stop\n", out);
    }

    @Test
    void kStopsAndReleasesHeldKeys() {
        config.antiAfk.enabled = true;
        // Delay 0.1 s is 2 ticks. The start tick and one more reach 2, so sneak and use are both
        // held when K is typed.
        config.antiAfk.delay = 0.1;
        config.antiAfk.mode = "shift";
        config.autoEat.enabled = true;
        config.commandConfig.enabled = true;
        Game.type("/kautomation start", "food 1", "beef 0");
        Game.ticks(1);
        String out = Game.type("key k");
        assertTrue(out.contains("[chat] §l§bkAutomation §8» §cStopped"), out);
        assertTrue(out.contains("[key] key.sneak up"), out);
        assertTrue(out.contains("[key] key.use up"), out);
        assertFalse(ModState.isEnabled());
        // After the stop, onTick returns at once. A second K finds the flag off and prints
        // nothing.
        assertEquals("", Game.ticks(60) + Game.type("key k"), "nothing after the stop, and K again says nothing");
    }
}
