/*
 * A plain mutable settings tree that ConfigManager hands out; ModernGuiScreen reads it into its
 * controls and writes it back on save, with each nested class grouping one feature's fields and
 * their starting defaults.
 */
package pl.draralix.automation.config;

public class ModConfig {
    public DelayConfig delay = new DelayConfig();
    public ClickConfig click = new ClickConfig();
    public AntiAfkConfig antiAfk = new AntiAfkConfig();
    public CommandConfig commandConfig = new CommandConfig();
    public AutoEatConfig autoEat = new AutoEatConfig();

    public static class DelayConfig {
        /**
         * Seconds; ModernGuiScreen.saveConfig rejects values under 0.1 and rejects clickCps
         * outside 1 to 20.
         */
        public double command = 1.0;
        public int clickCps = 10;
    }

    public static class ClickConfig {
        public String type = "right";
        public boolean enabled = true;
    }

    public static class AntiAfkConfig {
        public boolean enabled = false;
        public String mode = "shift";
        public double delay = 5.0;
    }

    public static class CommandConfig {
        public String command = "/repair";
        public boolean enabled = true;
    }

    public static class AutoEatConfig {
        public boolean enabled = false;
        public int hungerThreshold = 14;
    }
}
