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
  private final List undone = new ArrayList();
  private final UndoAction action = new UndoAction(this);

  public Action getUndoAction()
  {
    return action;
  }

  void add(Reversible change)
  {
    done.add(change);
    undone.clear();
    updateState(this);
  }

  /**
   * Shows an edge, undoably: undo hides it again.
   */
  public void show(GraphicItem item)
  {
    item.setVisible(true);
    add(new VisibilityToggle(item, true));
  }

  public boolean canUndo()
  {
    return !done.isEmpty();
  }

  public void undo()
  {
    if (!done.isEmpty()) {
      Reversible change = (Reversible) done.remove(done.size() - 1);
      change.undo();
      undone.add(change);
      updateState(this);
    }
  }

  public void redo()
  {
    if (!undone.isEmpty()) {
      Reversible change = (Reversible) undone.remove(undone.size() - 1);
      change.redo();
      done.add(change);
      updateState(this);
    }
  }

  static void updateState(UndoSupport support)
  {
    support.action.setEnabled(support.canUndo());
  }
}
