/*
 * Builds and lays out the configuration page: five text fields and six toggle buttons under
 * STATUS, SETTINGS, DELAY and AUTO EAT headings inside a scrolling, clipped area. init must run
 * before render, and before any getter returns a control, because every control is created there
 * with y 0 and the toggle callbacks supplied by the caller. render repositions every control each
 * frame from the scroll offset, so the controls' stored positions follow the last drawn frame.
 * Callers reach the controls through the getters, and getContentHeight adds up the same spacing
 * constants render uses.
 */
package pl.draralix.automation.gui.tabs;

import net.minecraft.class_327;
import net.minecraft.class_332;

import pl.draralix.automation.gui.components.TextField;
import pl.draralix.automation.gui.components.ToggleButton;
import pl.draralix.automation.gui.render.GuiColors;

public class ConfigTab {

    private TextField commandField;
    private TextField commandDelayField;
    private TextField clickCpsField;
    private TextField afkDelayField;
    private TextField hungerThresholdField;
    private ToggleButton commandStatusButton;
    private ToggleButton clickStatusButton;
    private ToggleButton afkStatusButton;
    private ToggleButton autoEatStatusButton;
    private ToggleButton clickTypeButton;
    private ToggleButton afkModeButton;

    /**
     * fieldX is only the starting x given to controls in init; render moves each control to rightX
     * - fieldWidth. fieldWidth and fieldHeight size every control.
     */
    private int fieldX;
    private int fieldWidth = 300;
    private int fieldHeight = 30;

    /**
     * guiX is the window's left edge; controls start 250 pixels in until the first render moves
     * them.
     */
    public ConfigTab(int guiX) {
        this.fieldX = guiX + 250;
    }

    public void init(String commandText, String commandDelayText, String clickCpsText, String afkDelayText,
                     boolean commandEnabled, boolean clickEnabled, boolean afkEnabled, boolean autoEatEnabled,
                     String clickType, String afkMode, String hungerThreshold, 
                     Runnable onCommandStatusToggle, Runnable onClickStatusToggle,
                     Runnable onAfkStatusToggle, Runnable onAutoEatStatusToggle, Runnable onClickTypeToggle,
                     Runnable onAfkModeToggle) {
        // The last argument is the placeholder shown while the field is empty, e.g. "/repair" for
        // the command field.
        this.commandField = new TextField(fieldX, 0, fieldWidth, fieldHeight, commandText, "/repair");
        this.commandDelayField = new TextField(fieldX, 0, fieldWidth, fieldHeight, commandDelayText, "1.0");
        this.clickCpsField = new TextField(fieldX, 0, fieldWidth, fieldHeight, clickCpsText, "10");
        this.afkDelayField = new TextField(fieldX, 0, fieldWidth, fieldHeight, afkDelayText, "5.0");
        this.hungerThresholdField = new TextField(fieldX, 0, fieldWidth, fieldHeight, hungerThreshold, "14");

        // Toggle labels show the current state as ON or OFF; the Runnable is what the button
        // invokes, so the caller is in charge of changing the setting.
        this.commandStatusButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                                     commandEnabled ? "ON" : "OFF", onCommandStatusToggle);
        this.clickStatusButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                                   clickEnabled ? "ON" : "OFF", onClickStatusToggle);
        this.afkStatusButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                                 afkEnabled ? "ON" : "OFF", onAfkStatusToggle);
        this.autoEatStatusButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                                     autoEatEnabled ? "ON" : "OFF", onAutoEatStatusToggle);
        // clickType and afkMode must be non-null since they are upper-cased, and the buttons show
        // them in capitals.
        this.clickTypeButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                                 clickType.toUpperCase(), onClickTypeToggle);
        this.afkModeButton = new ToggleButton(fieldX, 0, fieldWidth, fieldHeight,
                                               afkMode.toUpperCase(), onAfkModeToggle);
    }

    public void render(class_332 context, class_327 textRenderer,
                      int guiX, int guiY, int guiWidth, int guiHeight, int headerHeight,
                      int scrollOffset, int mouseX, int mouseY) {
        // Content runs from 10 pixels below the header to 10 above the window's bottom; the clip
        // keeps scrolled rows from drawing over the header or outside the window.
        int contentStartY = guiY + headerHeight + 10;
        int contentEndY = guiY + guiHeight - 10;

        context.method_44379(guiX + 2, contentStartY, guiX + guiWidth - 2, contentEndY);

        // Scrolling moves every row up by scrollOffset; with an offset of 0 the first heading sits
        // 20 pixels below the content start.
        int baseY = contentStartY + 20 - scrollOffset;
        // Headings span leftMargin..rightMargin, which is guiWidth - 120 wide; labels are indented
        // a further 40 pixels and controls are right-aligned to rightMargin.
        int leftMargin = guiX + 60;
        int rightMargin = guiX + guiWidth - 60;
        int lineSpacing = 55;
        int categoryHeight = 35;
        int categorySpacing = 15;
        int categoryMargin = 40;

        // Each heading takes 35 + 15 = 50 pixels, each row 55, and each group ends with 20 extra;
        // getContentHeight repeats these numbers, so a change here must be made there too.
        drawCategoryHeader(context, textRenderer, "STATUS", leftMargin, baseY, guiWidth - 120, categoryHeight);
        baseY += categoryHeight + categorySpacing;

        renderOption(context, textRenderer, "Command:", leftMargin + categoryMargin, baseY, rightMargin, commandStatusButton, mouseX, mouseY);
        baseY += lineSpacing;

        renderOption(context, textRenderer, "Click:", leftMargin + categoryMargin, baseY, rightMargin, clickStatusButton, mouseX, mouseY);
        baseY += lineSpacing;

        renderOption(context, textRenderer, "Anti-AFK:", leftMargin + categoryMargin, baseY, rightMargin, afkStatusButton, mouseX, mouseY);
        baseY += lineSpacing;

        renderOption(context, textRenderer, "Auto Eat:", leftMargin + categoryMargin, baseY, rightMargin, autoEatStatusButton, mouseX, mouseY);
        baseY += lineSpacing + 20;

        drawCategoryHeader(context, textRenderer, "SETTINGS", leftMargin, baseY, guiWidth - 120, categoryHeight);
        baseY += categoryHeight + categorySpacing;

        renderOptionField(context, textRenderer, "Command:", leftMargin + categoryMargin, baseY, rightMargin, commandField);
        baseY += lineSpacing;

        renderOption(context, textRenderer, "Click Type:", leftMargin + categoryMargin, baseY, rightMargin, clickTypeButton, mouseX, mouseY);
        baseY += lineSpacing;

        renderOption(context, textRenderer, "Anti-AFK Mode:", leftMargin + categoryMargin, baseY, rightMargin, afkModeButton, mouseX, mouseY);
        baseY += lineSpacing + 20;

        drawCategoryHeader(context, textRenderer, "DELAY", leftMargin, baseY, guiWidth - 120, categoryHeight);
        baseY += categoryHeight + categorySpacing;

        renderOptionField(context, textRenderer, "Command Delay (s):", leftMargin + categoryMargin, baseY, rightMargin, commandDelayField);
        baseY += lineSpacing;

        renderOptionField(context, textRenderer, "Click CPS:", leftMargin + categoryMargin, baseY, rightMargin, clickCpsField);
        baseY += lineSpacing;

        renderOptionField(context, textRenderer, "Anti-AFK Delay (s):", leftMargin + categoryMargin, baseY, rightMargin, afkDelayField);
        baseY += lineSpacing + 20;

        drawCategoryHeader(context, textRenderer, "AUTO EAT", leftMargin, baseY, guiWidth - 120, categoryHeight);
        baseY += categoryHeight + categorySpacing;

        // The note takes a 20-pixel line above the threshold field.
        context.method_51433(textRenderer, "Requires Cooked Beef on hotbar", leftMargin + categoryMargin, baseY, GuiColors.TEXT_SECONDARY, true);
        baseY += 20;

        renderOptionField(context, textRenderer, "Hunger Threshold:", leftMargin + categoryMargin, baseY, rightMargin, hungerThresholdField);

        // Closes the clip opened at the top of render; every draw in between is cut to it.
        context.method_44380();
    }

    private void renderOption(class_332 context, class_327 textRenderer,
                              String label, int leftX, int y, int rightX, ToggleButton button, int mouseX, int mouseY) {
        // The label is lowered 8 pixels to line up with the middle of the 30-pixel control.
        context.method_51433(textRenderer, label, leftX, y + 8, GuiColors.TEXT_PRIMARY, true);

        // The control's right edge lands on rightX.
        int buttonX = rightX - fieldWidth;
        // The position is set before each render so the button's stored position matches what is
        // on screen this frame.
        button.setPosition(buttonX, y);
        button.render(context, textRenderer, mouseX, mouseY);
    }

    private void renderOptionField(class_332 context, class_327 textRenderer,
                                   String label, int leftX, int y, int rightX, TextField field) {
        context.method_51433(textRenderer, label, leftX, y + 8, GuiColors.TEXT_PRIMARY, true);

        // This local fieldX shadows the field of the same name; as in renderOption, the control's
        // right edge lands on rightX.
        int fieldX = rightX - fieldWidth;
        field.setPosition(fieldX, y);
        field.render(context, textRenderer);
    }

    private void drawCategoryHeader(class_332 context, class_327 textRenderer,
                                    String text, int x, int y, int width, int height) {
        // Filled card behind the heading; the title is centered on x + width / 2 and centered
        // vertically using the font height.
        context.method_25294(x, y, x + width, y + height, GuiColors.CARD_BG);

        int textX = x + width / 2;
        int textY = y + (height - textRenderer.field_2000) / 2;
        context.method_25300(textRenderer, text, textX, textY, GuiColors.ACCENT_PURPLE);
    }

    /**
     * This getter and the ones below return null until init has run.
     */
    public TextField getCommandField() {
        return commandField;
    }

    public TextField getCommandDelayField() {
        return commandDelayField;
    }

    public TextField getClickCpsField() {
        return clickCpsField;
    }

    public TextField getAfkDelayField() {
        return afkDelayField;
    }

    public TextField getHungerThresholdField() {
        return hungerThresholdField;
    }

    public ToggleButton getCommandStatusButton() {
        return commandStatusButton;
    }

    public ToggleButton getClickStatusButton() {
        return clickStatusButton;
    }

    public ToggleButton getAfkStatusButton() {
        return afkStatusButton;
    }

    public ToggleButton getAutoEatStatusButton() {
        return autoEatStatusButton;
    }

    public ToggleButton getClickTypeButton() {
        return clickTypeButton;
    }

    public ToggleButton getAfkModeButton() {
        return afkModeButton;
    }

    /**
     * Adds the same spacing constants render uses, in the same order, from the content start: a 20
     * lead-in, four headings of 50, eleven rows of 55, three group gaps of 20, the 20-pixel note
     * and a final 30. That is 20+200+605+60+20+30 = 935 pixels.
     */
    public int getContentHeight() {
        int lineSpacing = 55;
        int categoryHeight = 35;
        int categorySpacing = 15;
        
        int totalHeight = 20;
        totalHeight += categoryHeight + categorySpacing;
        totalHeight += lineSpacing * 4;
        totalHeight += 20;
        totalHeight += categoryHeight + categorySpacing;
        totalHeight += lineSpacing * 3;
        totalHeight += 20;
        totalHeight += categoryHeight + categorySpacing;
        totalHeight += lineSpacing * 3;
        totalHeight += 20;
        totalHeight += categoryHeight + categorySpacing;
        totalHeight += 20;
        totalHeight += lineSpacing;
        totalHeight += 30;
        
        return totalHeight;
    }
}
