/*
 * Keeps the field's position, size, text and focus, and hands drawing to GuiRenderUtils. The
 * screen routes clicks, keys and characters to it and reads the result back with getText.
 * setPosition moves it without touching the text or focus.
 */
package pl.draralix.automation.gui.components;

import net.minecraft.class_327;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

import pl.draralix.automation.gui.render.GuiRenderUtils;

/**
 * Single-line text input. Typing always appends and backspace removes the last character, since the
 * cursor is drawn at the end. Keys and characters reach it only while it is focused.
 */
public class TextField {

    private int x;
    private int y;
    private final int width;
    private final int height;
    private String text;
    private final String placeholder;
    private boolean focused = false;

    public TextField(int x, int y, int width, int height, String text, String placeholder) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.placeholder = placeholder;
    }

    public void render(class_332 context, class_327 textRenderer) {
        GuiRenderUtils.drawTextField(context, textRenderer, x, y, width, height, text, focused, placeholder);
    }

    /**
     * A click inside focuses the field. A click outside leaves its focus as it is; the screen clears
     * the other fields' focus.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Edges are inclusive: a field at x 10 with width 100 takes clicks from 10 through 110.
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            focused = true;
            return true;
        }
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Any key other than backspace returns false, even while focused.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            // One character is removed, so "abc" becomes "ab". Empty text stays empty but still
            // returns true.
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }

    public boolean charTyped(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        // There is no filtering, so "ten" can be typed into a number field; the save check refuses
        // it later.
        text += chr;
        return true;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public String getText() {
        return text;
    }
}
