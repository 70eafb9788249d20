/*
 * Layout job that, on start, lets an optional document observer watch the document. It then either
 * prepares an animated effect from the layout result or applies the result directly. On finish it
 * plays any prepared effect. When done it passes the result to the listener and runs the
 * completion callback.
 */
package app.diagram;

import app.diagram.hooks.DocumentObserver;
import app.render.Effects;

/**
 * Runs a layout task and notifies listeners once the processing is
 * complete.
 */
class NotifyingTask extends LayoutJob
{
  /**
   * Initialize new instance.
   */
  NotifyingTask( final LayoutExecutor outer, final DiagramView canvas, final Document document,
      final app.layout.Layouter layouter, final boolean batch, final LayoutListener listener,
      final Runnable done )
  { super( outer, canvas, document, layouter, batch );
    this.outer = outer;
    this.listener = listener;
    doneListener = done;
  }

  protected void onStart( final app.layout.LayoutContext context )
  { 
    DocumentObserver observer = (DocumentObserver)
      services.get( DocumentObserver.class );
    if ( observer != null )
    { observer.observe( document );
    }

    // A player is created on every start, but onFinish starts it only when an effect was produced.
    pending = outer.createPlayer();
    pending.setEnabled( true );
    routeResult = outer.createEffect( view, document,
      context.getResult() );
    if ( routeResult != null )
    { if ( outer.getOptions().isSmooth() )
      { routeResult = Effects.smooth( routeResult );
      }

      pending.add( view );
      pending.add( new PlayerCallback( this ) );
    }
    else
    { outer.applyResult( document, context.getResult() );
    }
  }

  /**
   * Schedule next phase.
   */
  void scheduleNext()
  { super.scheduleNext();
    onFinish( new FinishStep( this ) );
  }

  protected void onFinish( final app.layout.LayoutContext context )
  { if ( pending != null && routeResult != null )
    { pending.start( routeResult );
    }
  }

  protected void onDone()
  { super.onDone();

    // The listener is skipped when result is null, while the done callback still runs.
    if ( result != null && listener != null )
    { listener.layoutFinished( result );
    }

    if ( doneListener != null )
    { doneListener.run();
    }
  }


  private final LayoutExecutor outer;

  private final LayoutListener listener;

  private final Runnable doneListener;
  
  private volatile app.render.SelectableNode pending;
  
  private volatile app.render.Effect routeResult;


  static app.render.SelectableNode getPending( final NotifyingTask task )
  { return task.pending;
  }

  static app.render.SelectableNode setPending( final NotifyingTask task,
      final app.render.SelectableNode value )
  { return task.pending = value;
  }
}
