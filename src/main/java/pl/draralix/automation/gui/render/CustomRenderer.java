/*
 * Static drawing facade for the GUI frame: the background, main window, header and plain button
 * calls forward to GuiRenderUtils, while the tab label and square close button are drawn here from
 * GuiColors. The plain button always uses the gray, non-delete style. Nothing is kept between
 * calls, so each frame calls these in the order it wants layers stacked.
 */
package pl.draralix.automation.gui.render;

import net.minecraft.class_327;
import net.minecraft.class_332;

public class CustomRenderer {

    public static void drawBackground(class_332 context, int x, int y, int width, int height) {
        // The overlay is drawn from the origin across width by height, so the caller passes the
        // full screen size here rather than the window box.
        GuiRenderUtils.drawModernBackground(context, width, height);
    }

    public static void drawMainWindow(class_332 context, int x, int y, int width, int height) {
        GuiRenderUtils.drawMainWindow(context, x, y, width, height);
    }

    public static void drawHeader(class_332 context, int x, int y, int width, int height) {
        GuiRenderUtils.drawHeader(context, x, y, width, height);
    }

    public static void drawTabButton(class_332 context, class_327 textRenderer, int x, int y, int width, int height,
                                   String text, boolean selected, boolean hovered) {
        // Selection wins over hover, so a selected tab stays blue even under the mouse; -1 as an
        // ARGB int sets every channel to 0xFF, which is opaque white.
        int textColor = selected ? GuiColors.ACCENT_BLUE :
                        hovered ? -1 :
                        GuiColors.TEXT_SECONDARY;

        int centerX = x + width / 2;
        // The text is centered horizontally on centerX, and half the font height is subtracted to
        // center it vertically; for example y=10, height=20 and a font height of 9 give
        // 10+10-4=16.
        int centerY = y + height / 2 - textRenderer.field_2000 / 2;
        
        context.method_25300(textRenderer, text, centerX, centerY, textColor);
    }

    public static void drawCloseButton(class_332 context, class_327 textRenderer, int x, int y, int size, boolean hovered) {
        int color = hovered ? GuiColors.DELETE_HOVER : GuiColors.DELETE_NORMAL;
        
        GuiRenderUtils.drawRect(context, x, y, size, size, color);
        
        // The X is centered horizontally on the square and raised by a fixed 4 pixels instead of
        // half the font height.
        context.method_25300(textRenderer, "X", x + size / 2, y + size / 2 - 4, GuiColors.TEXT_PRIMARY);
    }

    public static void drawButton(class_332 context, class_327 textRenderer, int x, int y, int width, int height,
                                String text, boolean hovered) {
        // isDelete is passed as false so the gray button colors apply, never the red ones.
        GuiRenderUtils.drawButton(context, textRenderer, x, y, width, height, text, hovered, false);
    }
}
