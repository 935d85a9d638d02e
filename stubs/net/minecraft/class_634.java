package net.minecraft;

/** Stand-in for Minecraft's ClientPlayNetworkHandler: prints what would reach the server. */
public class class_634 {
    public void method_45730(String command) {
        System.out.println("[server] /" + command);
    }
}
