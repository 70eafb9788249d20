// Stand-in for the host IDE platform's UserDataHolder: holds values by typed key.
package com.intellij.openapi.util;

public interface UserDataHolder {
    <T> T getUserData(Key<T> key);

    <T> void putUserData(Key<T> key, T value);
}
