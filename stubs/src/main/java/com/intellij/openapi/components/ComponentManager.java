// Stand-in for the host IDE platform's ComponentManager: hands out the services registered in the plugin descriptor.
package com.intellij.openapi.components;

import com.intellij.openapi.Disposable;

public interface ComponentManager extends Disposable {
    <T> T getService(Class<T> serviceClass);

    boolean isDisposed();
}
