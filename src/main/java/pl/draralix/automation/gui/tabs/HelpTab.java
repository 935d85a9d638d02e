/*
 * Draws the static help page: the mod's chat commands, each with a one-line description, then the
 * keybind list, as fixed text inside a clipped content area. It takes only the window geometry and
 * keeps no state, so it is a single static call per frame with no scrolling.
 */
package pl.draralix.automation.gui.tabs;

import net.minecraft.class_327;
import net.minecraft.class_332;

import pl.draralix.automation.gui.render.GuiColors;

public class HelpTab {

    public static void render(class_332 context, class_327 textRenderer,
                             int guiX, int guiY, int guiWidth, int guiHeight, int headerHeight) {
        // Same content bounds as the config page, 10 pixels below the header to 10 above the
        // bottom, clipped so nothing spills past the window.
        int contentStartY = guiY + headerHeight + 10;
        int contentEndY = guiY + guiHeight - 10;

        context.method_44379(guiX + 2, contentStartY, guiX + guiWidth - 2, contentEndY);

        int baseY = contentStartY + 15;
        int leftMargin = guiX + 40;

        // Entries step 45 pixels, with the command at +0 and its description 15 below and indented
        // 10; the keybind heading leaves a wider 45-pixel gap after the last description (150 to
        // 195).
        context.method_51433(textRenderer, "/kautomation", leftMargin, baseY, GuiColors.ACCENT_BLUE, true);
        context.method_51433(textRenderer, "→ Open GUI", leftMargin + 10, baseY + 15, GuiColors.TEXT_SECONDARY, true);

        context.method_51433(textRenderer, "/kautomation start", leftMargin, baseY + 45, GuiColors.ACCENT_BLUE, true);
        context.method_51433(textRenderer, "→ Start automation", leftMargin + 10, baseY + 60, GuiColors.TEXT_SECONDARY, true);

        context.method_51433(textRenderer, "/kautomation config", leftMargin, baseY + 90, GuiColors.ACCENT_BLUE, true);
        context.method_51433(textRenderer, "→ Open config tab", leftMargin + 10, baseY + 105, GuiColors.TEXT_SECONDARY, true);

        context.method_51433(textRenderer, "/kautomation help", leftMargin, baseY + 135, GuiColors.ACCENT_BLUE, true);
        context.method_51433(textRenderer, "→ Open help tab", leftMargin + 10, baseY + 150, GuiColors.TEXT_SECONDARY, true);

        context.method_51433(textRenderer, "Keybinds:", leftMargin, baseY + 195, GuiColors.ACCENT_PURPLE, true);
        context.method_51433(textRenderer, "→ K - Stop automation", leftMargin + 10, baseY + 215, GuiColors.TEXT_SECONDARY, true);

        // Closes the clip opened above; the two calls must stay paired.
        context.method_44380();
    }
}
