package net.minecraft;

/** Stand-in for Minecraft's Text. Its toString is the plain string that the stand-in game prints and draws. */
public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
