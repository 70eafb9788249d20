// Stand-in for the host IDE platform's Weighted: orders settings pages.
package com.intellij.openapi.options.ex;

public interface Weighted {
    int getWeight();
}
