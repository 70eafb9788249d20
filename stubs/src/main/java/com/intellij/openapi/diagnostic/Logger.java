// Stand-in for the host IDE platform's Logger: prints to stderr, debug and trace only when enabled.
package com.intellij.openapi.diagnostic;

public class Logger {
    private final String category;
    private boolean debugEnabled;

    protected Logger(String category) {
        this.category = category;
    }

    public static Logger getInstance(Class<?> cl) {
        return new Logger(cl.getName());
    }

    public static Logger getInstance(String category) {
        return new Logger(category);
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isTraceEnabled() {
        return debugEnabled;
    }

    public void setLevel(boolean debug) {
        debugEnabled = debug;
    }

    public void trace(String message) {
        if (debugEnabled) log("TRACE", message, null);
    }

    public void trace(Throwable t) {
        if (debugEnabled) log("TRACE", "", t);
    }

    public void debug(String message) {
        if (debugEnabled) log("DEBUG", message, null);
    }

    public void debug(String message, Throwable t) {
        if (debugEnabled) log("DEBUG", message, t);
    }

    public void debug(Throwable t) {
        if (debugEnabled) log("DEBUG", "", t);
    }

    public void info(String message) {
        log("INFO", message, null);
    }

    public void info(String message, Throwable t) {
        log("INFO", message, t);
    }

    public void info(Throwable t) {
        log("INFO", "", t);
    }

    public void warn(String message) {
        log("WARN", message, null);
    }

    public void warn(String message, Throwable t) {
        log("WARN", message, t);
    }

    public void warn(Throwable t) {
        log("WARN", "", t);
    }

    public void error(String message) {
        log("ERROR", message, null);
    }

    public void error(String message, Throwable t) {
        log("ERROR", message, t);
    }

    public void error(Throwable t) {
        log("ERROR", "", t);
    }

    public void error(String message, String... details) {
        log("ERROR", message + (details.length == 0 ? "" : " " + String.join(" ", details)), null);
    }

    private void log(String level, String message, Throwable t) {
        System.err.println(level + " - " + category + " - " + message);
        if (t != null) t.printStackTrace();
    }
}
