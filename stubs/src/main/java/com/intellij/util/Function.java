// Stand-in for the host IDE platform's Function: maps a value.
package com.intellij.util;

public interface Function<Param, Result> {
    Result fun(Param param);
}
