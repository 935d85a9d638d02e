package com.mojang.brigadier.exceptions;

/** Stand-in for Brigadier's CommandSyntaxException: input that matches no command. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
