package app.diagram;

import java.util.Iterator;

import app.reflect.TreeNode;

final class ChildIterator implements Advancer {
  private final Iterator     children;
  private final TreeModel2 model;

  ChildIterator(TreeModel2 model) {
    this.model = model;
    children = model.graph.childrenOf(model.root);
  }

  public boolean advance() {
    // Stays set across iterations until a later group finishes.
    boolean isGroup = false;
    TreeNode node;

    // Stops as soon as anything is pending, so a later call resumes with the same iterator.
    while (children.hasNext() && model.pending.isEmpty()) {
      node = (TreeNode) children.next();

      LeafNode child0 = new LeafNode(model, node);
      int      index0 = model.stack.size();

      model.stack.add(child0);

      if (model.graph.isGroupNode(node)) {
        GroupNode group1 = new GroupNode(model, node);
        // The group sits directly above its leaf, so removing it first leaves index0 still
        // pointing at the leaf.
        int       index1 = model.stack.size();

        model.stack.add(group1);
        isGroup = true;

        if (group1.advance()) {
          model.stack.remove(index1);
          isGroup = false;
        }
      }

      // An unfinished group keeps the leaf on the stack.
      if ( ! isGroup && child0.advance()) {
        model.stack.remove(index0);
      }
    }

    // True only when every child has been consumed and no group was left unfinished.
    return ! children.hasNext() && ! isGroup;
  }

}
