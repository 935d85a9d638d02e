/*
 * Keeps the button's bounds, label and action. The screen draws it with the mouse position for
 * hover, checks isMouseOver, then calls onClick. The label changes only through setText.
 */
package pl.draralix.automation.gui.components;

import net.minecraft.class_327;
import net.minecraft.class_332;

import pl.draralix.automation.gui.render.GuiRenderUtils;

/**
 * A button showing its current value. onClick runs the action it was built with, which sets the
 * next label through setText.
 */
public class ToggleButton {

    private int x;
    private int y;
    private final int width;
    private final int height;
    private String text;
    private final Runnable action;

    public ToggleButton(int x, int y, int width, int height, String text, Runnable action) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.action = action;
    }

    public void render(class_332 context, class_327 textRenderer, int mouseX, int mouseY) {
        // The last argument is always false for this button.
        GuiRenderUtils.drawButton(context, textRenderer, x, y, width, height, text, isMouseOver(mouseX, mouseY), false);
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Edges are inclusive, like TextField's hit test.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void onClick() {
        // Nothing here changes the label; the action has to call setText.
        action.run();
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setText(String text) {
        this.text = text;
    }
}
