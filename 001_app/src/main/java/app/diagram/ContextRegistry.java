/*
 * Keeps named bundles of pluggable diagram services and answers lookups by name and service
 * interface. register builds a context from a map keyed by interface class and copies sixteen
 * known entries into it. It rejects bundles that lack a path calculator or a bend handler. lookup
 * reads one service back, and activate installs a context on a host, fires its activation handler
 * and refreshes the host. A separate default context, never stored in the map, holds only default
 * bend and path services.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry for {@link ImplementationContext}s.
 */
public final class ContextRegistry {

    /**
	 * Default context.
	 */
    private final ImplementationContext defaultContext = new ImplementationContext("DEFAULT");

    /**
     * Maps each registered name to its context; registering a name again replaces the earlier
     * context.
     */
    Map contexts;

    /**
     * An unmodifiable live view of the map's keys, so it reflects later registrations and removals
     * without copying.
     */
    Set names;
  
    ContextRegistry() {
      // Only these two slots of the default context are filled; its other services stay null.
      defaultContext.bendHandler = new DefaultBendHandler();
      defaultContext.pathCalculator = new DefaultPathCalculator();
  
      contexts = new HashMap();
      names = Collections.unmodifiableSet(contexts.keySet());
    }
  
    /**
     * Returns a new mutable map that already holds the two entries register requires, which a
     * caller can extend and pass in.
     */
    public Map createDefaultMap() {
      Map map = new HashMap();
      map.put(BendHandler.class, new DefaultBendHandler());
      map.put(PathCalculator.class, new DefaultPathCalculator());
      return map;
    }
  
    /**
     * Keys other than the listed interface classes are ignored and absent ones leave their slot
     * null. A value of the wrong type fails with ClassCastException.
     */
    public void register(String name, Map map) {
      ImplementationContext context = new ImplementationContext(name);
      context.painter = (Painter) map.get(Painter.class);
      context.containsTest = (ContainsTest) map.get(ContainsTest.class);
      context.intersectionTest = (IntersectionTest) map.get(IntersectionTest.class);
      context.boundsCalculator = (BoundsCalculator) map.get(BoundsCalculator.class);
      context.bendPainter = (BendPainter) map.get(BendPainter.class);
      context.pathCalculator = (PathCalculator) map.get(PathCalculator.class);
      context.portHandler = (PortHandler) map.get(PortHandler.class);
      context.arrowPainter = (ArrowPainter) map.get(ArrowPainter.class);
      context.labelHandler = (LabelHandler) map.get(LabelHandler.class);
      context.userDataHandler = (UserDataHandler) map.get(UserDataHandler.class);
      context.bendHandler = (BendHandler) map.get(BendHandler.class);
      context.editorProvider = (EditorProvider) map.get(EditorProvider.class);
      context.layerHandler = (LayerHandler) map.get(LayerHandler.class);
      context.activationHandler = (ActivationHandler) map.get(ActivationHandler.class);
      context.cursorProvider = (CursorProvider) map.get(CursorProvider.class);
      context.stateHandler = (StateHandler) map.get(StateHandler.class);
  
      // These checks run before the put, so a rejected bundle never replaces an existing context
      // of the same name.
      if (context.pathCalculator == null) {
        throw new IllegalArgumentException("Need PathCalculator instance!");
      }
  
      if (context.bendHandler == null) {
        throw new IllegalArgumentException("Need BendHandler instance!");
      }
  
      contexts.put(name, context);
    }
  
    /**
     * Returns null both for an unknown name and for an unhandled type. Types match by exact class
     * identity, so an implementation class or subinterface finds nothing.
     */
    public Object lookup(String name, Class type) {
      ImplementationContext context = (ImplementationContext) contexts.get(name);
  
      if (context == null) {
        return null;
      } else if (type == Painter.class) {
        return context.painter;
      } else if (type == ContainsTest.class) {
        return context.containsTest;
      } else if (type == IntersectionTest.class) {
        return context.intersectionTest;
      } else if (type == BoundsCalculator.class) {
        return context.boundsCalculator;
      } else if (type == BendPainter.class) {
        return context.bendPainter;
      } else if (type == PathCalculator.class) {
        return context.pathCalculator;
      } else if (type == PortHandler.class) {
        return context.portHandler;
      } else if (type == ArrowPainter.class) {
        return context.arrowPainter;
      } else if (type == LabelHandler.class) {
        return context.labelHandler;
      } else if (type == UserDataHandler.class) {
        return context.userDataHandler;
      } else if (type == BendHandler.class) {
        return context.bendHandler;
      } else if (type == EditorProvider.class) {
        return context.editorProvider;
      } else if (type == LayerHandler.class) {
        return context.layerHandler;
      } else if (type == ActivationHandler.class) {
        return context.activationHandler;
      } else if (type == CursorProvider.class) {
        return context.cursorProvider;
      } else if (type == StateHandler.class) {
        return context.stateHandler;
      } else {
        return null;
      }
    }
  
    ImplementationContext getDefaultContext() {
      return defaultContext;
    }
  
    /**
     * An unknown name throws IllegalArgumentException. If the host already has this context, the
     * method returns early, so the handler and refresh run only on a real change.
     */
    public void activate(ContextHost host, String name) {
      ImplementationContext context = (ImplementationContext) contexts.get(name);
  
      if (context == null) {
        throw new IllegalArgumentException();
      } else if (ContextHost.getContext(host) == context) {
        return;
      }
  
      ContextHost.setContext(host, context);
      if (ContextHost.getContext(host).activationHandler != null) {
        ContextHost.getContext(host).activationHandler.contextActivated(host);
      }
        
      host.refresh();
    }
  
    public Set getNames() {
      return names;
    }
  
    public void unregister(String name) {
      contexts.remove(name);
    }

}
