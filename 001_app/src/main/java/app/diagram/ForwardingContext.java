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
    final GraphCopier km = outer.copier;
    // Read once here, so later changes to outer.copier do not affect this instance.
    delegate = km == null ? createDefaultDelegate() : km;
  }
  
  public TreeNode transformNode( final GraphNode n, final TreeNode p )
  { final TreeNode result = delegate.transformNode( n, p );
    outer.nodeCopied( p, result );
    return result;
  }

  public GraphEdge transformEdge( final GraphNode n,
      final TreeNode s, final TreeNode t, final GraphEdge e )
  { final GraphEdge result = delegate.transformEdge( n, s, t, e );
    // Reports the original edge and its copy to outer for tracking.
    outer.edgeCopied( e, result );
    return result;
  }

  /** {@inheritDoc} */
  public GraphNode createGraph()
  { return delegate.createGraph();
  }

  public void mirror( final GraphNode r, final GraphNode d )
  { delegate.mirror( r, d );
  }

  public void mirrorWithMaps( final GraphNode r, final GraphNode d,
      final Map m1, final Map m2 )
  { delegate.mirrorWithMaps( r, d, m1, m2 );
  }

  private static GraphCopier createDefaultDelegate()
  { return new DefaultCopier();
  }
  
  
  private final CopySupport outer;
  
  
  private final GraphCopier delegate;
}
