/*
 * Keeps named NodePortConfig objects in a map and attaches them to ports. addConfig fills a new
 * config from a caller's map keyed by part Class. It takes seven parts whose Class objects are
 * resolved by name on first use and cached in static fields on NodePort, and getConfigPart reads
 * one part back by the same Class identity. applyConfig attaches a stored config to a port by
 * name, and configNames is a read-only live view of the stored names.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import x.P.*;

public final class NodePortRegistry
{
    /**
     * Maps a config name to its NodePortConfig; a second addConfig with the same name replaces the
     * first.
     */
    final Map configs;
    /**
     * Built once over configs.keySet(), so it shows later adds and removes but rejects changes
     * made through itself.
     */
    final Set configNames;
    /**
     * Held outside configs, so "DEFAULT" is not among getConfigNames and applyConfig cannot find
     * it unless a config with that name is added.
     */
    final NodePortConfig defaultConfig;

    /**
     * Returns a new empty HashMap on each call, in the form addConfig reads parts from.
     */
    public Map newConfigMap() {
        return new HashMap();
    }

    // Part types are resolved by name once and cached on NodePort.
    public void addConfig(final String configName, final Map configMap) {
        // Each part is read with its Class as key. An absent key leaves that part null, and a
        // value of another type makes the cast throw ClassCastException before anything is stored.
        final NodePortConfig config = new NodePortConfig(configName);
        Class styleType = NodePort.styleClass;
        if (styleType == null) {
            try {
                styleType = NodePort.styleClass = NodePort.classForName("x.P.fp");
            }
            catch (IllegalArgumentException e) {
                // The rethrow passes a resolution failure up unchanged, and addConfig then stores
                // nothing.
                throw e;
            }
        }
        config.style = (fp)configMap.get(styleType);
        Class labelsType = NodePort.labelsClass;
        if (labelsType == null) {
            try {
                labelsType = NodePort.labelsClass = NodePort.classForName("x.P.yY");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.labels = (yY)configMap.get(labelsType);
        Class portsType = NodePort.portsClass;
        if (portsType == null) {
            try {
                portsType = NodePort.portsClass = NodePort.classForName("x.P.kY");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.ports = (kY)configMap.get(portsType);
        Class snapsType = NodePort.snapsClass;
        if (snapsType == null) {
            try {
                snapsType = NodePort.snapsClass = NodePort.classForName("x.P.y4");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.snaps = (y4)configMap.get(snapsType);
        Class layoutType = NodePort.layoutClass;
        if (layoutType == null) {
            try {
                layoutType = NodePort.layoutClass = NodePort.classForName("x.P.dB");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.layout = (dB)configMap.get(layoutType);
        Class routesType = NodePort.routesClass;
        if (routesType == null) {
            try {
                routesType = NodePort.routesClass = NodePort.classForName("x.P._9");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.routes = (_9)configMap.get(routesType);
        Class markersType = NodePort.markersClass;
        if (markersType == null) {
            try {
                markersType = NodePort.markersClass = NodePort.classForName("x.P.kj");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        config.markers = (kj)configMap.get(markersType);
        // Storing only after all seven parts are read keeps a failing call from leaving a
        // half-filled config in the registry.
        this.configs.put(configName, config);
    }

    /**
     * Removing an unknown name does nothing, and ports already holding the config keep their
     * reference to it.
     */
    public void removeConfig(final String configName) {
        this.configs.remove(configName);
    }

    public Set getConfigNames() {
        return this.configNames;
    }

    /**
     * Looks the name up in configs. An unknown name throws IllegalArgumentException quoting that
     * name and leaves the port untouched.
     */
    public void applyConfig(final NodePort port, final String configName) {
        final NodePortConfig config = (NodePortConfig)this.configs.get(configName);
        try {
            if (config == null) {
                throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(configName).append("\"").toString());
            }
        }
        catch (IllegalArgumentException e) {
            throw e;
        }
        try {
            // Compared by identity, so reapplying the config a port already holds writes nothing.
            if (port.config != config) {
                port.config = config;
            }
        }
        catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Returns null for an unknown name or for a class that matches none of the seven parts.
     * Matching is by Class identity, so a subtype of a part type also gets null. Types are checked
     * in a fixed order and each is resolved only when the search reaches it; for example, an
     * unrelated class resolves all seven before null is returned.
     */
    public Object getConfigPart(final String configName, final Class configPartType) {
        final NodePortConfig config = (NodePortConfig)this.configs.get(configName);
        try {
            if (config == null) {
                return null;
            }
            Class styleType = NodePort.styleClass;
            if (styleType == null) {
                try {
                    styleType = NodePort.styleClass = NodePort.classForName("x.P.fp");
                }
                catch (IllegalArgumentException e) {
                    throw e;
                }
            }
            if (configPartType == styleType) {
                return config.style;
            }
        }
        catch (IllegalArgumentException e) {
            throw e;
        }
        Class labelsType = NodePort.labelsClass;
        if (labelsType == null) {
            try {
                labelsType = NodePort.labelsClass = NodePort.classForName("x.P.yY");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (configPartType == labelsType) {
            return config.labels;
        }
        Class portsType = NodePort.portsClass;
        if (portsType == null) {
            try {
                portsType = NodePort.portsClass = NodePort.classForName("x.P.kY");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (configPartType == portsType) {
            return config.ports;
        }
        Class snapsType = NodePort.snapsClass;
        if (snapsType == null) {
            try {
                snapsType = NodePort.snapsClass = NodePort.classForName("x.P.y4");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (configPartType == snapsType) {
            return config.snaps;
        }
        Class layoutType = NodePort.layoutClass;
        if (layoutType == null) {
            try {
                layoutType = NodePort.layoutClass = NodePort.classForName("x.P.dB");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (configPartType == layoutType) {
            return config.layout;
        }
        Class routesType = NodePort.routesClass;
        if (routesType == null) {
            try {
                routesType = NodePort.routesClass = NodePort.classForName("x.P._9");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (configPartType == routesType) {
            return config.routes;
        }
        Class markersType = NodePort.markersClass;
        if (markersType == null) {
            try {
                markersType = NodePort.markersClass = NodePort.classForName("x.P.kj");
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
        }
        try {
            if (configPartType == markersType) {
                return config.markers;
            }
        }
        catch (IllegalArgumentException e) {
            throw e;
        }
        return null;
    }

    NodePortConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * The name view is tied to the map here, once, so later edits of configs show through it.
     */
    private NodePortRegistry() {
        this.configs = new HashMap();
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
        this.defaultConfig = new NodePortConfig("DEFAULT");
    }

    /**
     * Delegates to the private constructor, which leaves creation to classes in this package.
     */
    NodePortRegistry(final Marker marker) {
        this();
    }
}
