package app.diagram;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * Undo history of reversible changes, with an Undo action enabled while there is something to undo.
 */
public class UndoSupport
{
  private final List done = new ArrayList();
  private final UndoAction action = new UndoAction(this);

  public Action getUndoAction()
  {
    return action;
  }

  void add(Reversible change)
  {
    done.add(change);
    updateState(this);
  }

  /**
   * Records a visibility change of an edge (made before or after this call).
   */
  public void visibilityChanged(GraphicItem item, boolean visible)
  {
    add(new VisibilityToggle(item, visible));
  }

  public boolean canUndo()
  {
    return !done.isEmpty();
  }

  public void undo()
  {
    if (!done.isEmpty()) {
      ((Reversible) done.remove(done.size() - 1)).undo();
    }
  }

  static void updateState(UndoSupport support)
  {
    support.action.setEnabled(support.canUndo());
  }
}
