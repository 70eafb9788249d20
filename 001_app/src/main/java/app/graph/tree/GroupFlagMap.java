/*
 * Reports the hierarchy's group flag for a node key, either as a primitive or boxed as
 * Boolean.TRUE or Boolean.FALSE; keys are cast to TreeNode.
 */
package app.graph.tree;

import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

class GroupFlagMap
extends DataProviderAdapter {
    private final GroupHierarchy owner;

    GroupFlagMap(GroupHierarchy owner) {
        this.owner = owner;
    }

    @Override
    public boolean getBool(Object key) {
        return this.owner.isGroupNode((TreeNode)key);
    }

    @Override
    public Object get(Object key) {
        return this.owner.isGroupNode((TreeNode)key) ? Boolean.TRUE : Boolean.FALSE;
    }
}
