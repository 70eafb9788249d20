/*
 * Graph copier that forwards each operation to a delegate: the owner's copier, or a new
 * DefaultCopier when that is null. It reports each node and edge copied through this object back
 * to the owner after the delegate returns.
 */
package app.diagram;

import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;
import app.util.GraphCopier;

/**
 * Extended copier.
 */
final class ForwardingContext implements GraphCopier
{
  /**
   * Initialize new instance.
   */
  ForwardingContext( final CopySupport outer )
  { this.outer = outer;
    // The delegate is chosen once here, so later changes to the owner's copier field do not affect
    // this instance.
    final GraphCopier copier = outer.copier;
    delegate = copier == null ? createDefaultDelegate() : copier;
  }
  
  public TreeNode transformNode( final GraphNode target, final TreeNode original )
  { final TreeNode result = delegate.transformNode( target, original );
    outer.nodeCopied( original, result );
    return result;
  }

  public GraphEdge transformEdge( final GraphNode target,
      final TreeNode source, final TreeNode targetNode, final GraphEdge original )
  { final GraphEdge result = delegate.transformEdge( target, source, targetNode, original );
    outer.edgeCopied( original, result );
    return result;
  }

  /** {@inheritDoc} */
  public GraphNode createGraph()
  { return delegate.createGraph();
  }

  /**
   * These calls themselves send no copy notifications; only transformNode and transformEdge on
   * this object call the owner back.
   */
  public void mirror( final GraphNode source, final GraphNode target )
  { delegate.mirror( source, target );
  }

  public void mirrorWithMaps( final GraphNode source, final GraphNode target,
      final Map nodeMap, final Map edgeMap )
  { delegate.mirrorWithMaps( source, target, nodeMap, edgeMap );
  }

  private static GraphCopier createDefaultDelegate()
  { return new DefaultCopier();
  }
  
  
  private final CopySupport outer;
  
  
  private final GraphCopier delegate;
}
