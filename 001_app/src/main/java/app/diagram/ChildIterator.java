package app.diagram;

import java.util.Iterator;

import app.reflect.TreeNode;

final class ChildIterator implements Advancer {
  private final Iterator     children;
  private final TreeModel2 model;

  ChildIterator(TreeModel2 model) {
    this.model = model;
    children = model.hierarchy.childrenOf(model.root);
  }

  public boolean advance() {
    // Stays set across iterations until a later group finishes.
    boolean isGroup = false;
    TreeNode node;

    // Stops as soon as anything is pending, so a later call resumes with the same iterator.
    while (children.hasNext() && model.pending.isEmpty()) {
      node = (TreeNode) children.next();

      LeafNode leaf = new LeafNode(model, node);
      int      leafIndex = model.workList.size();

      model.workList.add(leaf);

      if (model.hierarchy.isGroupNode(node)) {
        GroupNode group = new GroupNode(model, node);
        // The group sits directly above its leaf, so removing it first leaves leafIndex still
        // pointing at the leaf.
        int       groupIndex = model.workList.size();

        model.workList.add(group);
        isGroup = true;

        if (group.advance()) {
          model.workList.remove(groupIndex);
          isGroup = false;
        }
      }

      // An unfinished group keeps the leaf on the stack.
      if ( ! isGroup && leaf.advance()) {
        model.workList.remove(leafIndex);
      }
    }

    // True only when every child has been consumed and no group was left unfinished.
    return ! children.hasNext() && ! isGroup;
  }

}
