package app.diagram;

import app.reflect.TreeNode;

/**
 * Walks the children of a group: the first call puts a ChildIterator for them on the stack, the next
 * call (once they are done) finishes.
 */
final class GroupNode implements Advancer
{
  private final TreeModel2 model;
  private final TreeNode node;
  private boolean started;

  GroupNode(TreeModel2 model, TreeNode node)
  {
    this.model = model;
    this.node = node;
  }

  public boolean advance()
  {
    if (started) {
      return true;
    }
    started = true;
    model.root = node;
    model.workList.add(new ChildIterator(model));
    return false;
  }
}
