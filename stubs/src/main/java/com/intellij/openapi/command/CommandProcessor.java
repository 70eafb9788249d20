// Stand-in for the host IDE platform's CommandProcessor: the name of the command being run, if any.
package com.intellij.openapi.command;

public class CommandProcessor {
    private static final CommandProcessor ourInstance = new CommandProcessor();
    private volatile String currentCommandName;
    private volatile boolean undoTransparentActionInProgress;

    public static CommandProcessor getInstance() {
        return ourInstance;
    }

    public String getCurrentCommandName() {
        return currentCommandName;
    }

    public boolean isUndoTransparentActionInProgress() {
        return undoTransparentActionInProgress;
    }

    public void executeCommand(Runnable runnable, String name) {
        String old = currentCommandName;
        currentCommandName = name;
        try {
            runnable.run();
        }
        finally {
            currentCommandName = old;
        }
    }
}
