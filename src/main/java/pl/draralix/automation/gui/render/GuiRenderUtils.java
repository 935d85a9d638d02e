/*
 * Low-level drawing helpers that turn box geometry into filled rectangles, gradients, text and
 * clip regions on the draw context, styled from GuiColors. Every helper takes x, y, width, height
 * and converts it to the corner pair x..x+width, y..y+height that the fill call expects. The
 * button, text field, header and main window build on drawRect and drawRectBorder. No state is
 * kept; the text field's cursor blink is driven by the system clock.
 */
package pl.draralix.automation.gui.render;

import net.minecraft.class_327;
import net.minecraft.class_332;

public class GuiRenderUtils {

    /**
     * Converts a width/height box into the opposite-corner form the fill call takes.
     */
    public static void drawRect(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + height, color);
    }

    public static void drawRectBorder(class_332 context, int x, int y, int width, int height, int thickness, int color) {
        // Four bands, top, bottom, left and right, each thickness wide; e.g. a 100x30 box with
        // thickness 2 fills rows y..y+2 and y+28..y+30 and columns x..x+2 and x+98..x+100.
        context.method_25294(x, y, x + width, y + thickness, color);
         
        context.method_25294(x, y + height - thickness, x + width, y + height, color);
        
        context.method_25294(x, y, x + thickness, y + height, color);
        
        context.method_25294(x + width - thickness, y, x + width, y + height, color);
    }

    public static void drawButton(class_332 context, class_327 textRenderer, int x, int y, int width, int height, 
                                  String text, boolean hovered, boolean isDelete) {
        // Delete buttons use the red pair and all others the gray pair; hover only picks the
        // lighter shade within the pair.
        int bgColor = isDelete ? 
                      (hovered ? GuiColors.DELETE_HOVER : GuiColors.DELETE_NORMAL) :
                      (hovered ? GuiColors.BUTTON_HOVER : GuiColors.BUTTON_NORMAL);
                      
        drawRect(context, x, y, width, height, bgColor);
        
        int textColor = hovered ? GuiColors.TEXT_PRIMARY : GuiColors.TEXT_SECONDARY;
        // Text is centered by its measured width and the font height; e.g. width 80 with text 50
        // pixels wide gives an offset of 15, and text wider than the button gets a negative offset
        // and overhangs both sides.
        int textX = x + (width - textRenderer.method_1727(text)) / 2;
        int textY = y + (height - textRenderer.field_2000) / 2;
        
        context.method_51433(textRenderer, text, textX, textY, textColor, true);
    }

    public static void drawTextField(class_332 context, class_327 textRenderer, int x, int y, int width, int height,
                                    String text, boolean focused, String placeholder) {
        int bgColor = focused ? GuiColors.CARD_HOVER_BG : GuiColors.CARD_BG;
        drawRect(context, x, y, width, height, bgColor);

        int borderColor = focused ? GuiColors.ACCENT_BLUE : GuiColors.CARD_BORDER;
        // Focus thickens the border from 1 to 2 pixels and turns it blue.
        drawRectBorder(context, x, y, width, height, focused ? 2 : 1, borderColor);

        int padding = 8;
        int textX = x + padding;
        int textY = y + (height - textRenderer.field_2000) / 2;

        // The clip is inset by 2 so long text cannot paint over the border; every draw below stays
        // inside it until method_44380 closes it, so the two calls must stay paired.
        context.method_44379(x + 2, y + 2, x + width - 2, y + height - 2);

        // The placeholder appears only when the text is empty, the field unfocused and the
        // placeholder non-empty; a focused empty field shows only the cursor. text must be
        // non-null because isEmpty is called on it.
        if (text.isEmpty() && placeholder != null && !placeholder.isEmpty() && !focused) {
            context.method_51433(textRenderer, placeholder, textX, textY, GuiColors.TEXT_SECONDARY, false);
        } else if (!text.isEmpty()) {
            context.method_51433(textRenderer, text, textX, textY, GuiColors.TEXT_PRIMARY, false);

            // The cursor is drawn during the first 500 ms of each wall-clock second, so it blinks
            // once per second with no stored state; it sits after the whole text because no caret
            // position is tracked.
            if (focused && System.currentTimeMillis() % 1000 < 500) {
                int cursorX = textX + textRenderer.method_1727(text);
                // The cursor bar is 1 pixel wide and reaches one pixel above and below the line of
                // text.
                context.method_25294(cursorX, textY - 1, cursorX + 1, textY + textRenderer.field_2000 + 1, GuiColors.TEXT_PRIMARY);
            }
        } else if (focused && System.currentTimeMillis() % 1000 < 500) {
            context.method_25294(textX, textY - 1, textX + 1, textY + textRenderer.field_2000 + 1, GuiColors.TEXT_PRIMARY);
        }
        
        context.method_44380();
    }

    public static void drawHeader(class_332 context, int x, int y, int width, int height) {
        // Vertical gradient from the darker to the lighter header blue; the 2-pixel accent strip
        // is drawn afterwards so it lies on top along the bottom edge.
        context.method_25296(x, y, x + width, y + height, 
                           GuiColors.HEADER_START_BLUE, 
                           GuiColors.HEADER_END_BLUE);

        context.method_25294(x, y + height - 2, x + width, y + height, GuiColors.ACCENT_BLUE);
    }

    public static void drawModernBackground(class_332 context, int screenWidth, int screenHeight) {
        // Covers the screen from the origin with the translucent OVERLAY, dimming whatever was
        // drawn before.
        context.method_25294(0, 0, screenWidth, screenHeight, GuiColors.OVERLAY);
    }

    public static void drawMainWindow(class_332 context, int x, int y, int width, int height) {
        // The top eighth fades from 0xFF1A1A1A into BACKGROUND and the rest is flat BACKGROUND,
        // e.g. height 240 gives a 30-pixel gradient and 210 flat; the 1-pixel border is drawn last
        // so it stays visible.
        int gradientHeight = height / 8;
        context.method_25296(x, y, x + width, y + gradientHeight, 
                           0xFF1A1A1A, 
                           GuiColors.BACKGROUND);
        
        context.method_25294(x, y + gradientHeight, x + width, y + height, GuiColors.BACKGROUND);

        drawRectBorder(context, x, y, width, height, 1, GuiColors.CARD_BORDER);
    }
}
