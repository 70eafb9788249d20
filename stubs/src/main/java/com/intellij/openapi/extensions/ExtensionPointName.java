// Stand-in for the host IDE platform's ExtensionPointName: creates the implementations registered in the plugin
// descriptor under the extension point's short name.
package com.intellij.openapi.extensions;

import com.intellij.ide.plugins.PluginXml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class ExtensionPointName<T> {
    private final String name;
    private volatile List<T> extensions;

    public ExtensionPointName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public List<T> getExtensionList() {
        if (extensions == null) {
            List<T> result = new ArrayList<>();
            String tag = name.substring(name.lastIndexOf('.') + 1);
            if (!tag.isEmpty()) {
                for (String className : PluginXml.getInstance().attributes(tag, "implementation")) {
                    try {
                        result.add((T) Class.forName(className).getDeclaredConstructor().newInstance());
                    }
                    catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + className, e);
                    }
                }
            }
            extensions = result;
        }
        return extensions;
    }

    public T findFirstSafe(Predicate<? super T> predicate) {
        for (T extension : getExtensionList()) {
            if (predicate.test(extension)) return extension;
        }
        return null;
    }
}
