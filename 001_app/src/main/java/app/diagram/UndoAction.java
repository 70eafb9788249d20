/*
 * Swing action labelled Undo that starts disabled. Each trigger asks its owner to undo and then
 * has the owner update its state.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Undo action.
 */
final class UndoAction extends AbstractAction
{
  /**
   * Initialize new instance.
   */
  UndoAction( final UndoSupport outer )
  { super( "Undo" );
    this.outer = outer;
    setEnabled( false );
  }

  /**
   * Undo.
   */
  public void actionPerformed( final ActionEvent e )
  { outer.undo();
    UndoSupport.updateState( outer );
  }

  
  private final UndoSupport outer;
}
