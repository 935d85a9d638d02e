package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** Stand-in for Minecraft's TextRenderer: measures with the AWT font that class_332 draws with. */
public class class_327 {
    public final int field_2000 = 9;

    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
    private final FontMetrics metrics =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
