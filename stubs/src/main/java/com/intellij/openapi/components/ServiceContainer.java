// Stand-in for the host IDE platform's service container: creates each service registered in the plugin descriptor
// once, on first request, with the constructor the host would use, and disposes them with the container.
package com.intellij.openapi.components;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.openapi.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ServiceContainer implements ComponentManager {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final String level;
    private volatile boolean disposed;

    protected ServiceContainer(String level) {
        this.level = level;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            synchronized (services) {
                service = services.get(serviceClass);
                if (service == null) {
                    String implementation = PluginXml.getInstance().serviceImplementation(level, serviceClass.getName());
                    // A concrete class that the descriptor does not name is its own service, as the host's light services.
                    if (implementation == null && (serviceClass.isInterface() || Modifier.isAbstract(serviceClass.getModifiers()))) return null;
                    if (implementation == null) implementation = serviceClass.getName();
                    service = create(implementation);
                    services.put(serviceClass, service);
                }
            }
        }
        return serviceClass.cast(service);
    }

    private Object create(String implementation) {
        try {
            Class<?> cls = Class.forName(implementation);
            for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                constructor.setAccessible(true);
                if (types.length == 0) return constructor.newInstance();
                if (types.length == 1 && types[0].isInstance(this)) return constructor.newInstance(this);
                if (types.length == 1 && types[0] == CoroutineScope.class) {
                    return constructor.newInstance(CoroutineScopeKt.CoroutineScope(
                            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
                }
            }
            throw new IllegalStateException("No usable constructor in " + implementation);
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + implementation, e);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        for (Object service : services.values()) {
            if (service instanceof Disposable disposable) disposable.dispose();
        }
        services.clear();
    }
}
