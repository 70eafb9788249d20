// Stand-in for the host IDE platform's DumbAware: marks what may run while indexes are being built.
package com.intellij.openapi.project;

public interface DumbAware {
}
