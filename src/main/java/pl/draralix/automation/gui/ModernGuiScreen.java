/*
 * Draws a centred, scaled, tabbed window for viewing and editing the automation settings, and
 * routes mouse, scroll, key and character input to its controls. The layout pass sizes the window
 * and builds a ConfigTab from ConfigManager's settings when the Config tab is current. Switching
 * to Config through its tab button re-runs that pass, so configTab exists whenever the Config tab
 * is drawn or clicked. Toggles and modes live in this screen's own fields and reach the shared
 * config only when SAVE passes validation. Drawing code and click code compute the same geometry
 * separately, so they must change together.
 */
package pl.draralix.automation.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pl.draralix.automation.config.ConfigManager;
import pl.draralix.automation.config.ModConfig;
import pl.draralix.automation.gui.render.CustomRenderer;
import pl.draralix.automation.gui.tabs.ConfigTab;
import pl.draralix.automation.gui.tabs.HelpTab;
import pl.draralix.automation.gui.tabs.StartTab;

public class ModernGuiScreen extends class_437 {

    public enum Tab {
        START,
        CONFIG,
        HELP
    }

    /**
     * Scrolling moves only the target; each frame eases configScrollOffset toward it, so the panel
     * glides instead of jumping.
     */
    private Tab currentTab = Tab.START;
    private double configScrollOffset = 0;
    private double targetConfigScrollOffset = 0;

    /**
     * The layout pass replaces these with the same maxima, clipped to the screen size minus a
     * 100-pixel margin.
     */
    private int guiWidth = 950;
    private int guiHeight = 450;

    private int guiX;
    private int guiY;

    /**
     * Null until the Config tab is laid out; every Config-tab path dereferences it and relies on
     * that layout having run.
     */
    private ConfigTab configTab;

    /**
     * Working copies of the flags and modes, seeded from the config and kept across tab switches;
     * closing without saving discards them.
     */
    private boolean commandEnabled = true;
    private boolean clickEnabled = true;
    private boolean afkEnabled = false;
    private boolean autoEatEnabled = false;
    private String clickType = "right";
    private String afkMode = "shift";

    public ModernGuiScreen() {
        this(Tab.START);
    }

    public ModernGuiScreen(Tab initialTab) {
        super(class_2561.method_43470("kAutomation"));
        this.currentTab = initialTab;
        loadConfig();
    }

    /**
     * Any exception is printed and swallowed, leaving the field defaults above, which equal
     * ModConfig's own defaults.
     */
    private void loadConfig() {
        try {
            ModConfig config = ConfigManager.getConfig();
            commandEnabled = config.commandConfig.enabled;
            clickEnabled = config.click.enabled;
            afkEnabled = config.antiAfk.enabled;
            autoEatEnabled = config.autoEat.enabled;
            clickType = config.click.type;
            afkMode = config.antiAfk.mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: an 800 by 500 screen gives guiWidth min(950, 700) = 700 and guiHeight min(450, 400)
     * = 400, centred at guiX = 50 and guiY = 50. Other tabs never touch configTab, so it is not
     * built for them.
     */
    @Override
    protected void method_25426() {
        super.method_25426();

        guiWidth = Math.min(950, field_22789 - 100);
        guiHeight = Math.min(450, field_22790 - 100);

        guiX = (field_22789 - guiWidth) / 2;
        guiY = (field_22790 - guiHeight) / 2;

        if (currentTab == Tab.CONFIG) {
            initConfigTab();
        }
    }

    /**
     * The text fields are filled from the stored config values, while flags and modes come from
     * this screen's working copies. After a tab switch, toggles therefore survive but unsaved
     * typed text reverts to the saved values. The six method references go in as the buttons'
     * callbacks.
     */
    private void initConfigTab() {
        ModConfig config = ConfigManager.getConfig();

        configTab = new ConfigTab(guiX);
        configTab.init(
                config.commandConfig.command,
                String.valueOf(config.delay.command),
                String.valueOf(config.delay.clickCps),
                String.valueOf(config.antiAfk.delay),
                commandEnabled,
                clickEnabled,
                afkEnabled,
                autoEatEnabled,
                clickType,
                afkMode,
                String.valueOf(config.autoEat.hungerThreshold),
                this::toggleCommandStatus,
                this::toggleClickStatus,
                this::toggleAfkStatus,
                this::toggleAutoEatStatus,
                this::cycleClickType,
                this::cycleAfkMode
        );
    }

    /**
     * Each toggle flips its working flag and relabels its own button ON or OFF; the config changes
     * only on save.
     */
    private void toggleCommandStatus() {
        commandEnabled = !commandEnabled;
        configTab.getCommandStatusButton().setText(commandEnabled ? "ON" : "OFF");
    }

    private void toggleClickStatus() {
        clickEnabled = !clickEnabled;
        configTab.getClickStatusButton().setText(clickEnabled ? "ON" : "OFF");
    }

    private void toggleAfkStatus() {
        afkEnabled = !afkEnabled;
        configTab.getAfkStatusButton().setText(afkEnabled ? "ON" : "OFF");
    }

    private void toggleAutoEatStatus() {
        autoEatEnabled = !autoEatEnabled;
        configTab.getAutoEatStatusButton().setText(autoEatEnabled ? "ON" : "OFF");
    }

    /**
     * A two-way switch: "left" becomes "right", and any other value, including an unexpected one
     * loaded from the config, becomes "left".
     */
    private void cycleClickType() {
        clickType = clickType.equals("left") ? "right" : "left";
        configTab.getClickTypeButton().setText(clickType.toUpperCase());
    }

    /**
     * Cycles shift, jump, walk and back to shift; an unrecognised stored mode falls into the else
     * branch and restarts at shift.
     */
    private void cycleAfkMode() {
        if (afkMode.equals("shift")) {
            afkMode = "jump";
        } else if (afkMode.equals("jump")) {
            afkMode = "walk";
        } else {
            afkMode = "shift";
        }
        configTab.getAfkModeButton().setText(afkMode.toUpperCase());
    }

    /**
     * Fields are checked in order and written to the shared config only once all pass. The first
     * out-of-range value posts a message and returns, so the config stays unchanged.
     * Unparseable numbers land in the catch.
     */
    private void saveConfig() {
        try {
            ModConfig config = ConfigManager.getConfig();

            // The command text is taken as typed, with no check, so an empty string is stored as
            // is.
            String command = configTab.getCommandField().getText();

            // Example: "0.05" parses but fails the 0.1 floor, so the message is sent and nothing
            // is stored. "abc" throws NumberFormatException and ends in the catch with the generic
            // message.
            double commandDelay = Double.parseDouble(configTab.getCommandDelayField().getText());
            if (commandDelay < 0.1) {
                // Messages need both field_22787 and its field_1724; if either is null, the
                // rejection is silent.
                if (field_22787 != null && field_22787.field_1724 != null) {
                    field_22787.field_1724.method_7353(
                            class_2561.method_43470("§l§bkAutomation §8» §cCommand delay must be at least 0.1s!"),
                            false
                    );
                }
                return;
            }

            int clickCps = Integer.parseInt(configTab.getClickCpsField().getText());
            if (clickCps < 1 || clickCps > 20) {
                if (field_22787 != null && field_22787.field_1724 != null) {
                    field_22787.field_1724.method_7353(
                            class_2561.method_43470("§l§bkAutomation §8» §cClick CPS must be between 1 and 20!"),
                            false
                    );
                }
                return;
            }

            double afkDelay = Double.parseDouble(configTab.getAfkDelayField().getText());
            if (afkDelay < 0.1) {
                if (field_22787 != null && field_22787.field_1724 != null) {
                    field_22787.field_1724.method_7353(
                            class_2561.method_43470("§l§bkAutomation §8» §cAnti-AFK delay must be at least 0.1s!"),
                            false
                    );
                }
                return;
            }

            int hungerThreshold = Integer.parseInt(configTab.getHungerThresholdField().getText());
            if (hungerThreshold < 1 || hungerThreshold > 20) {
                if (field_22787 != null && field_22787.field_1724 != null) {
                    field_22787.field_1724.method_7353(
                            class_2561.method_43470("§l§bkAutomation §8» §cHunger threshold must be between 1 and 20!"),
                            false
                    );
                }
                return;
            }

            // Reached only once all four numbers pass, so the typed values and the working copies
            // are written together.
            config.commandConfig.command = command;
            config.delay.command = commandDelay;
            config.delay.clickCps = clickCps;
            config.antiAfk.delay = afkDelay;
            config.autoEat.hungerThreshold = hungerThreshold;
            config.click.type = clickType;
            config.antiAfk.mode = afkMode;
            config.commandConfig.enabled = commandEnabled;
            config.click.enabled = clickEnabled;
            config.antiAfk.enabled = afkEnabled;
            config.autoEat.enabled = autoEatEnabled;

            // Persists the shared object just changed; an exception here is also caught and
            // reported as invalid values.
            ConfigManager.saveConfig();

            if (field_22787 != null && field_22787.field_1724 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470("§l§bkAutomation §8» §aConfig saved!"),
                        false
                );
            }
        } catch (Exception e) {
            if (field_22787 != null && field_22787.field_1724 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470("§l§bkAutomation §8» §cInvalid values!"),
                        false
                );
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Called first, so the base screen's dimmed background lies under the custom panels.
        super.method_25394(context, mouseX, mouseY, delta);

        // Closes 20 percent of the remaining gap per frame: from 0 toward a target of 100, the
        // offset goes 20, 36, 48.8 and onward.
        configScrollOffset = lerp((float) configScrollOffset, (float) targetConfigScrollOffset, 0.2f);

        CustomRenderer.drawBackground(context, 0, 0, field_22789, field_22790);
        CustomRenderer.drawMainWindow(context, guiX, guiY, guiWidth, guiHeight);

        // The smaller ratio wins, which keeps the 950 by 450 design proportions. Example: a 700 by
        // 400 window gives min(0.737, 0.889) = 0.737, so headerHeight is (int)(50 * 0.737) = 36.
        float scaleW = guiWidth / 950.0f;
        float scaleH = guiHeight / 450.0f;
        float scale = Math.min(scaleW, scaleH);

        int headerHeight = (int)(50 * scale);
        CustomRenderer.drawHeader(context, guiX + 2, guiY + 2, guiWidth - 4, headerHeight);

        renderTabs(context, mouseX, mouseY, scale, headerHeight);
        renderCloseButton(context, mouseX, mouseY, scale);

        // The Config branch dereferences configTab, which exists because that tab is reached only
        // through the constructor or the tab-click rebuild.
        if (currentTab == Tab.START) {
            StartTab.render(context, field_22793, guiX, guiY, guiWidth, guiHeight);
        } else if (currentTab == Tab.CONFIG) {
            configTab.render(context, field_22793, guiX, guiY, guiWidth, guiHeight, headerHeight,
                    (int)configScrollOffset, mouseX, mouseY);
            renderSaveButton(context, mouseX, mouseY);
        } else if (currentTab == Tab.HELP) {
            HelpTab.render(context, field_22793, guiX, guiY, guiWidth, guiHeight, headerHeight);
        }
    }

    /**
     * Draws only the Config and Help buttons, each sized to its text plus 12 pixels of padding per
     * side. Example at scale 1, with "Config" 33 pixels wide: that button is 57 wide at guiX + 20,
     * and Help starts at guiX + 85. handleTabClick repeats this geometry for hit testing.
     */
    private void renderTabs(class_332 context, int mouseX, int mouseY, float scale, int headerHeight) {
        String configText = "Config";
        String helpText = "Help";

        int tabButtonY = (int)(guiY + 15 * scale);
        int tabButtonHeight = (int)(25 * scale);
        int tabPadding = 12;
        int tabSpacing = 8;

        int configTextWidth = field_22793.method_1727(configText);
        int helpTextWidth = field_22793.method_1727(helpText);

        int configButtonWidth = configTextWidth + tabPadding * 2;
        int helpButtonWidth = helpTextWidth + tabPadding * 2;

        int configButtonX = (int)(guiX + 20 * scale);
        int helpButtonX = configButtonX + configButtonWidth + tabSpacing;

        // The bounds include both edges, matching the click tests, so the edge pixel counts as
        // inside.
        boolean isConfigHovered = mouseX >= configButtonX && mouseX <= configButtonX + configButtonWidth &&
                mouseY >= tabButtonY && mouseY <= tabButtonY + tabButtonHeight;
        boolean isHelpHovered = mouseX >= helpButtonX && mouseX <= helpButtonX + helpButtonWidth &&
                mouseY >= tabButtonY && mouseY <= tabButtonY + tabButtonHeight;

        CustomRenderer.drawTabButton(context, field_22793, configButtonX, tabButtonY, configButtonWidth,
                tabButtonHeight, configText, currentTab == Tab.CONFIG, isConfigHovered);

        CustomRenderer.drawTabButton(context, field_22793, helpButtonX, tabButtonY, helpButtonWidth,
                tabButtonHeight, helpText, currentTab == Tab.HELP, isHelpHovered);
    }

    /**
     * At scale 1 this is a 20-pixel square, 35 pixels from the right edge and 10 from the top;
     * handleCloseButtonClick uses the same numbers.
     */
    private void renderCloseButton(class_332 context, int mouseX, int mouseY, float scale) {
        int closeButtonSize = (int)(20 * scale);
        int closeButtonX = (int)(guiX + guiWidth - 35 * scale);
        int closeButtonY = (int)(guiY + 10 * scale);

        boolean isCloseHovered = mouseX >= closeButtonX && mouseX <= closeButtonX + closeButtonSize &&
                mouseY >= closeButtonY && mouseY <= closeButtonY + closeButtonSize;

        CustomRenderer.drawCloseButton(context, field_22793, closeButtonX, closeButtonY, closeButtonSize, isCloseHovered);
    }

    /**
     * Fixed at 120 by 35 pixels and not scaled, anchored 20 pixels from the right and 10 from the
     * bottom; handleConfigClick repeats this rectangle.
     */
    private void renderSaveButton(class_332 context, int mouseX, int mouseY) {
        int saveButtonWidth = 120;
        int saveButtonHeight = 35;
        int saveButtonX = guiX + guiWidth - saveButtonWidth - 20;
        int saveButtonY = guiY + guiHeight - saveButtonHeight - 10;

        boolean saveHovered = mouseX >= saveButtonX && mouseX <= saveButtonX + saveButtonWidth &&
                mouseY >= saveButtonY && mouseY <= saveButtonY + saveButtonHeight;

        CustomRenderer.drawButton(context, field_22793, saveButtonX, saveButtonY, saveButtonWidth, saveButtonHeight,
                "SAVE", saveHovered);
    }

    /**
     * The scale is recomputed as in rendering so hit areas line up with what was drawn. Tabs and
     * the close button are checked first. On the Config tab, handleConfigClick's result is
     * returned directly and the base screen never sees the click; other tabs fall through to it.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        float scaleW = guiWidth / 950.0f;
        float scaleH = guiHeight / 450.0f;
        float scale = Math.min(scaleW, scaleH);

        if (handleTabClick(mouseX, mouseY, scale)) return true;
        if (handleCloseButtonClick(mouseX, mouseY, scale)) return true;
        if (currentTab == Tab.CONFIG) {
            return handleConfigClick(mouseX, mouseY, scale);
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    private boolean handleTabClick(double mouseX, double mouseY, float scale) {
        int tabButtonY = (int)(guiY + 15 * scale);
        int tabButtonHeight = (int)(25 * scale);
        int tabPadding = 12;
        int tabSpacing = 8;

        String configText = "Config";
        String helpText = "Help";

        int configTextWidth = field_22793.method_1727(configText);
        int helpTextWidth = field_22793.method_1727(helpText);

        int configButtonWidth = configTextWidth + tabPadding * 2;
        int helpButtonWidth = helpTextWidth + tabPadding * 2;

        int configButtonX = (int)(guiX + 20 * scale);
        int helpButtonX = configButtonX + configButtonWidth + tabSpacing;

        // Switching to Config resets the scroll target and calls method_41843, whose layout pass
        // creates or recreates configTab from the config and working flags. Help only changes the
        // tab.
        if (mouseX >= configButtonX && mouseX <= configButtonX + configButtonWidth &&
                mouseY >= tabButtonY && mouseY <= tabButtonY + tabButtonHeight) {
            currentTab = Tab.CONFIG;
            // configScrollOffset itself is kept, so the panel eases back to the top from wherever
            // it was.
            targetConfigScrollOffset = 0;
            method_41843();
            return true;
        }

        if (mouseX >= helpButtonX && mouseX <= helpButtonX + helpButtonWidth &&
                mouseY >= tabButtonY && mouseY <= tabButtonY + tabButtonHeight) {
            currentTab = Tab.HELP;
            return true;
        }

        return false;
    }

    /**
     * Calls the inherited method_25419, so unsaved edits are dropped.
     */
    private boolean handleCloseButtonClick(double mouseX, double mouseY, float scale) {
        int closeButtonSize = (int)(20 * scale);
        int closeButtonX = (int)(guiX + guiWidth - 35 * scale);
        int closeButtonY = (int)(guiY + 10 * scale);

        if (mouseX >= closeButtonX && mouseX <= closeButtonX + closeButtonSize &&
                mouseY >= closeButtonY && mouseY <= closeButtonY + closeButtonSize) {
            method_25419();
            return true;
        }

        return false;
    }

    /**
     * The first hit wins, in this order: text fields, then status and mode buttons, then SAVE. A
     * hit field keeps focus and clearOtherFocus unfocuses the other four. A miss returns false
     * without touching focus.
     */
    private boolean handleConfigClick(double mouseX, double mouseY, float scale) {
        if (configTab.getCommandField().mouseClicked(mouseX, mouseY)) {
            clearOtherFocus(configTab.getCommandField());
            return true;
        }
        if (configTab.getCommandDelayField().mouseClicked(mouseX, mouseY)) {
            clearOtherFocus(configTab.getCommandDelayField());
            return true;
        }
        if (configTab.getClickCpsField().mouseClicked(mouseX, mouseY)) {
            clearOtherFocus(configTab.getClickCpsField());
            return true;
        }
        if (configTab.getAfkDelayField().mouseClicked(mouseX, mouseY)) {
            clearOtherFocus(configTab.getAfkDelayField());
            return true;
        }
        if (configTab.getHungerThresholdField().mouseClicked(mouseX, mouseY)) {
            clearOtherFocus(configTab.getHungerThresholdField());
            return true;
        }

        if (configTab.getCommandStatusButton().isMouseOver(mouseX, mouseY)) {
            configTab.getCommandStatusButton().onClick();
            return true;
        }
        if (configTab.getClickStatusButton().isMouseOver(mouseX, mouseY)) {
            configTab.getClickStatusButton().onClick();
            return true;
        }
        if (configTab.getAfkStatusButton().isMouseOver(mouseX, mouseY)) {
            configTab.getAfkStatusButton().onClick();
            return true;
        }
        if (configTab.getAutoEatStatusButton().isMouseOver(mouseX, mouseY)) {
            configTab.getAutoEatStatusButton().onClick();
            return true;
        }

        if (configTab.getClickTypeButton().isMouseOver(mouseX, mouseY)) {
            configTab.getClickTypeButton().onClick();
            return true;
        }
        if (configTab.getAfkModeButton().isMouseOver(mouseX, mouseY)) {
            configTab.getAfkModeButton().onClick();
            return true;
        }

        int saveButtonWidth = 120;
        int saveButtonHeight = 35;
        int saveButtonX = guiX + guiWidth - saveButtonWidth - 20;
        int saveButtonY = guiY + guiHeight - saveButtonHeight - 10;

        if (mouseX >= saveButtonX && mouseX <= saveButtonX + saveButtonWidth &&
                mouseY >= saveButtonY && mouseY <= saveButtonY + saveButtonHeight) {
            saveConfig();
            return true;
        }

        return false;
    }

    /**
     * Compares by reference, so only the exact field object passed in is exempt; any other object
     * unfocuses all five.
     */
    private void clearOtherFocus(Object exceptField) {
        if (configTab.getCommandField() != exceptField) configTab.getCommandField().setFocused(false);
        if (configTab.getCommandDelayField() != exceptField) configTab.getCommandDelayField().setFocused(false);
        if (configTab.getClickCpsField() != exceptField) configTab.getClickCpsField().setFocused(false);
        if (configTab.getAfkDelayField() != exceptField) configTab.getAfkDelayField().setFocused(false);
        if (configTab.getHungerThresholdField() != exceptField) configTab.getHungerThresholdField().setFocused(false);
    }

    /**
     * Example: headerHeight 50 leaves 450 - 50 - 60 = 340 pixels of content area, and content 500
     * high gives maxScroll 160. A wheel step of +1 lowers the target by 20, and the clamp keeps it
     * within 0 to 160. Content shorter than the area gives maxScroll 0.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (currentTab == Tab.CONFIG) {
            int headerHeight = (int) (50 * Math.min(guiWidth / 950.0f, guiHeight / 450.0f));
            int contentAreaHeight = guiHeight - headerHeight - 60;
            int contentHeight = configTab.getContentHeight();
            int maxScroll = Math.max(0, contentHeight - contentAreaHeight);
            targetConfigScrollOffset -= verticalAmount * 20;
            targetConfigScrollOffset = Math.max(0, Math.min(maxScroll, targetConfigScrollOffset));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Keys go to the five fields in this order, and the first one that reports handling stops the
     * chain. Unhandled keys, and all keys on other tabs, reach the base screen.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (currentTab == Tab.CONFIG) {
            if (configTab.getCommandField().keyPressed(keyCode, scanCode, modifiers)) return true;
            if (configTab.getCommandDelayField().keyPressed(keyCode, scanCode, modifiers)) return true;
            if (configTab.getClickCpsField().keyPressed(keyCode, scanCode, modifiers)) return true;
            if (configTab.getAfkDelayField().keyPressed(keyCode, scanCode, modifiers)) return true;
            if (configTab.getHungerThresholdField().keyPressed(keyCode, scanCode, modifiers)) return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Typed characters follow the same first-taker order as keys.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (currentTab == Tab.CONFIG) {
            if (configTab.getCommandField().charTyped(chr, modifiers)) return true;
            if (configTab.getCommandDelayField().charTyped(chr, modifiers)) return true;
            if (configTab.getClickCpsField().charTyped(chr, modifiers)) return true;
            if (configTab.getAfkDelayField().charTyped(chr, modifiers)) return true;
            if (configTab.getHungerThresholdField().charTyped(chr, modifiers)) return true;
        }

        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Clears the children with method_37067 and then re-runs the layout pass, which recomputes the
     * window bounds and rebuilds configTab when the Config tab is current.
     */
    protected void method_41843() {
        method_37067();
        method_25426();
    }

    /**
     * t = 0 keeps start and t = 1 gives end; render uses 0.2.
     */
    private float lerp(float start, float end, float t) {
        return start + (end - start) * t;
    }
}
