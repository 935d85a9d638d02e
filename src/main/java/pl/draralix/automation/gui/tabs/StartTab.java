/*
 * Draws the landing page: a blue welcome title and three gray hint lines centered on the window,
 * with no clipping, input handling or state.
 */
package pl.draralix.automation.gui.tabs;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

import pl.draralix.automation.gui.render.GuiColors;

public class StartTab {

    public static void render(class_332 context, class_327 textRenderer,
                             int guiX, int guiY, int guiWidth, int guiHeight) {
        // All text is centered horizontally on centerX; the vertical offsets -40, -10, +10 and +30
        // put the title 30 pixels above the hints, which are spaced 20 apart.
        int centerX = guiX + guiWidth / 2;
        int centerY = guiY + guiHeight / 2;

        // Each string is wrapped in a literal text component because this centered-draw call takes
        // a component rather than a String.
        context.method_27534(textRenderer, 
                                          class_2561.method_43470("Welcome to kAutomation"), 
                                          centerX, centerY - 40, GuiColors.ACCENT_BLUE);

        context.method_27534(textRenderer, 
                                          class_2561.method_43470("Select a category from the tabs above"), 
                                          centerX, centerY - 10, GuiColors.TEXT_SECONDARY);

        context.method_27534(textRenderer, 
                                          class_2561.method_43470("CONFIG - Configure mod settings"), 
                                          centerX, centerY + 10, GuiColors.TEXT_SECONDARY);

        context.method_27534(textRenderer, 
                                          class_2561.method_43470("HELP - View available commands"), 
                                          centerX, centerY + 30, GuiColors.TEXT_SECONDARY);
    }
}
