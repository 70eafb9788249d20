/*
 * Runs the wrapped router with a routing filter built from the graph's type map, then removes the
 * filter and resets the path of each label-typed edge.
 */
package app.diagram;

import app.reflect.EdgeSequence;

/**
 * Layout algorithm for edge labels.
 */
class EdgeLabelLayouter implements app.layout.Layouter
{
  /**
   * Initialize new instance.
   */
  EdgeLabelLayouter( final app.layout.routing.edges.EdgeRouter delegate )
  { this.router = delegate;
  }

  /** {@inheritDoc} */
  public boolean canLayout( final app.layout.LayoutGraph g )
  { return true;
  }

  /** {@inheritDoc} */
  public void doLayout( final app.layout.LayoutGraph g )
  { final app.reflect.DataMap originalTypes = g.getDataMap( RoutingKeys.TYPE_KEY );
    g.addDataMap( RoutingKeys.ROUTING_KEY, new RoutingFilter( this, originalTypes ) );

    router.doLayout( g );

    g.removeDataMap( RoutingKeys.ROUTING_KEY );
    final EdgeSequence ec = g.edges();
    while( ec.ok() )
    { final app.reflect.GraphEdge e = ec.edge();
      // Types are compared by reference, so only the shared LABEL_TYPE constant matches here.
      if ( originalTypes.get( e ) == RoutingKeys.LABEL_TYPE )
      { app.layout.LayoutUtil.resetPath( g, e );
      }
      ec.next();
    }
  }
  

  private final app.layout.routing.edges.EdgeRouter router;
}
