package com.intellij.ide.remote.session;

/**
 * The tips card's last sending: whether it is still valid and how it went.
 */
public class SessionSnapshot {
}
