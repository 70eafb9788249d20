// Stand-in for the host IDE platform's plugin loading: reads META-INF/plugin.xml from the class path and answers
// which classes it registers.
package com.intellij.ide.plugins;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;

public final class PluginXml {
    private static volatile PluginXml ourInstance;
    private final List<Element> extensions = new ArrayList<>();

    private PluginXml(InputStream in) throws Exception {
        if (in == null) return;
        NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            extensions.add((Element) all.item(i));
        }
    }

    public static PluginXml getInstance() {
        if (ourInstance == null) {
            synchronized (PluginXml.class) {
                if (ourInstance == null) {
                    try (InputStream in = PluginXml.class.getResourceAsStream("/META-INF/plugin.xml")) {
                        ourInstance = new PluginXml(in);
                    }
                    catch (Exception e) {
                        throw new IllegalStateException("Cannot read META-INF/plugin.xml", e);
                    }
                }
            }
        }
        return ourInstance;
    }

    /** The value of {@code attribute} of every element named {@code tag}, in descriptor order. */
    public List<String> attributes(String tag, String attribute) {
        List<String> result = new ArrayList<>();
        for (Element e : extensions) {
            if (e.getTagName().equals(tag) && e.hasAttribute(attribute)) result.add(e.getAttribute(attribute));
        }
        return result;
    }

    /**
     * The value of {@code attribute} of every extension of the extension point {@code epName}: the elements whose tag
     * is that name less the default namespace of their {@code extensions} block, in descriptor order.
     */
    public List<String> extensionAttributes(String epName, String attribute) {
        List<String> result = new ArrayList<>();
        for (Element e : extensions) {
            if (!(e.getParentNode() instanceof Element parent) || !parent.getTagName().equals("extensions")) continue;
            String ns = parent.getAttribute("defaultExtensionNs");
            String name = ns.isEmpty() ? e.getTagName() : ns + "." + e.getTagName();
            if (name.equals(epName) && e.hasAttribute(attribute)) result.add(e.getAttribute(attribute));
        }
        return result;
    }

    /** The classes of the listeners registered in the {@code <level>Listeners} block for the topic named {@code topic}. */
    public List<String> listenerClasses(String level, String topic) {
        List<String> result = new ArrayList<>();
        for (Element e : extensions) {
            if (e.getTagName().equals("listener") && e.getParentNode() instanceof Element parent
                && parent.getTagName().equals(level + "Listeners") && topic.equals(e.getAttribute("topic"))) {
                result.add(e.getAttribute("class"));
            }
        }
        return result;
    }

    /** The element named {@code tag} whose {@code key} attribute is {@code value}, or null. */
    public Element find(String tag, String key, String value) {
        for (Element e : extensions) {
            if (e.getTagName().equals(tag) && value.equals(e.getAttribute(key))) return e;
        }
        return null;
    }

    /** The implementation of a service of the given level ("application" or "project") asked for by class name. */
    public String serviceImplementation(String level, String name) {
        String tag = level + "Service";
        Element e = find(tag, "serviceInterface", name);
        if (e == null) e = find(tag, "serviceImplementation", name);
        return e == null ? null : e.getAttribute("serviceImplementation");
    }
}
