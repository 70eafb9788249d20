package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RegistryTest
{
  @Test
  void contextIsRegisteredLookedUpAndActivatedOnce()
  {
    ContextRegistry registry = new ContextRegistry();
    Map parts = registry.createDefaultMap();
    int[] activations = new int[1];
    ActivationHandler handler = host -> activations[0]++;
    parts.put(ActivationHandler.class, handler);
    registry.register("orthogonal", parts);
    assertSame(handler, registry.lookup("orthogonal", ActivationHandler.class));
    assertNull(registry.lookup("orthogonal", Painter.class));
    assertNull(registry.lookup("unknown", BendHandler.class));
    ContextHost host = new ContextHost(null);
    registry.activate(host, "orthogonal");
    registry.activate(host, "orthogonal");
    assertEquals(1, activations[0]);
    assertEquals("orthogonal", host.getContextName());
    assertThrows(IllegalArgumentException.class, () -> registry.activate(host, "unknown"));
  }

  @Test
  void contextWithoutPathCalculatorOrBendHandlerIsRefused()
  {
    ContextRegistry registry = new ContextRegistry();
    Map noPath = registry.createDefaultMap();
    noPath.remove(PathCalculator.class);
    assertThrows(IllegalArgumentException.class, () -> registry.register("a", noPath));
    Map noBends = registry.createDefaultMap();
    noBends.remove(BendHandler.class);
    assertThrows(IllegalArgumentException.class, () -> registry.register("b", noBends));
    assertTrue(registry.getNames().isEmpty());
  }

  @Test
  void nodePortConfigurationKeepsItsPartsByPartClass()
  {
    NodePortRegistry registry = new NodePortRegistry((Marker) null);
    Map parts = registry.newConfigMap();
    x.P.fp style = new x.P.fp() {};
    parts.put(x.P.fp.class, style);
    registry.addConfig("round", parts);
    assertSame(style, registry.getConfigPart("round", x.P.fp.class));
    assertNull(registry.getConfigPart("round", x.P.kj.class));
    NodePort port = new NodePort();
    registry.applyConfig(port, "round");
    assertEquals("round", port.getConfiguration());
    assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(port, "square"));
  }

  @Test
  void componentRegistryPrefersPluginsOverServices()
  {
    x.P.kM service = new x.P.kM() {};
    x.P.kM plugin = new x.P.kM() {};
    Map services = new HashMap();
    services.put(x.P.kM.class, service);
    Map plugins = new HashMap();
    plugins.put(x.P.kM.class, plugin);
    ComponentRegistry registry = new ComponentRegistry(plugins, services, "label");
    assertSame(plugin, registry.kmService);
    assertNull(registry.afService);
  }
}
