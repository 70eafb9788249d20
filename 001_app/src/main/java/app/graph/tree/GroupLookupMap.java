/*
 * Answers a node key with that node's parent in the hierarchy; keys are cast to TreeNode.
 */
package app.graph.tree;

import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

class GroupLookupMap
extends DataProviderAdapter {
    private final GroupHierarchy owner;

    GroupLookupMap(GroupHierarchy owner) {
        this.owner = owner;
    }

    @Override
    public Object get(Object key) {
        return this.owner.getParentNode((TreeNode)key);
    }
}
