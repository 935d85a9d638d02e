/*
 * ARGB color palette for the GUI, each constant packed as 0xAARRGGBB, plus two helpers that
 * rebuild colors channel by channel. Most constants are fully opaque (alpha 0xFF); SHADOW and
 * OVERLAY carry partial alpha so what is behind them shows through.
 */
package pl.draralix.automation.gui.render;

public class GuiColors {

    public static final int BACKGROUND = 0xFF0B0B0C;
    public static final int CARD_BG = 0xFF111214;
    public static final int CARD_BORDER = 0xFF2A2C31;
    public static final int CARD_HOVER_BG = 0xFF16181C;
    
    public static final int HEADER_START_BLUE = 0xFF0F1828;
    public static final int HEADER_END_BLUE = 0xFF1B2A3A;
    
    public static final int ACCENT_PURPLE = 0xFF8B5CF6;
    public static final int ACCENT_BLUE = 0xFF3B82F6;
    public static final int ACCENT_GREEN = 0xFF22C55E;
    
    public static final int BUTTON_NORMAL = 0xFF1C1E22;
    public static final int BUTTON_HOVER = 0xFF2A2D33;
    
    public static final int DELETE_NORMAL = 0xFFB91C1C;
    public static final int DELETE_HOVER = 0xFFDC2626;
    
    public static final int TEXT_PRIMARY = 0xFFE6E6E6;
    public static final int TEXT_SECONDARY = 0xFF9CA3AF;
    
    public static final int SHADOW = 0x99000000;
    public static final int OVERLAY = 0x1A000000;

    /**
     * Replaces the alpha byte and keeps RGB; alpha is expected in 0..255, since larger values
     * shift past bit 31. For example withAlpha(0xFF3B82F6, 0x80) gives 0x803B82F6.
     */
    public static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public static int lerpColor(int color1, int color2, float t) {
        // t is clamped to 0..1 so the result always lies between the two inputs; each channel is
        // interpolated separately and truncated, e.g. red 0x00 to 0xFF at t=0.5 gives 127.
        t = Math.max(0, Math.min(1, t));
        
        // The & 0xFF masks undo the sign extension that >> brings on colors whose alpha is 0x80 or
        // higher.
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;
        
        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;
        
        int a = (int)(a1 + (a2 - a1) * t);
        int r = (int)(r1 + (r2 - r1) * t);
        int g = (int)(g1 + (g2 - g1) * t);
        int b = (int)(b1 + (b2 - b1) * t);
        
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
