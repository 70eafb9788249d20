// Stand-in for the host IDE platform's Separator: a separator line between actions.
package com.intellij.openapi.actionSystem;

public class Separator extends AnAction {
}
