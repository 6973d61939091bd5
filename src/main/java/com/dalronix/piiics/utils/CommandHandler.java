package com.dalronix.piiics.utils;

import com.dalronix.piiics.model.Command;

/**
 * Holds the album or print command being edited, shared by the editor screens.
 */
public class CommandHandler {

    private static CommandHandler instance;

    public Command currentCommand;

    private CommandHandler() {
    }

    /**
     * The instance is made on first use, and synchronized so two threads never make two of them.
     * currentCommand itself is not guarded.
     */
    public static synchronized CommandHandler get() {
        if (instance == null) {
            instance = new CommandHandler();
        }
        return instance;
    }

    /**
     * Makes a new, empty command the current one; its saved state is read by loadCommand.
     *
     * @param id      the command id
     * @param product the command type, "ALBUM" or "PRINT"
     */
    public void init(String id, String product) {
        // Any earlier command is replaced.
        currentCommand = new Command(id, product);
    }
}
