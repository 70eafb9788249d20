/*
 * Lends a diagram graph the grouping data that is read under GroupingKeys: group flags plus node
 * and parent ids from the GroupHierarchy, insets from each node's group state, and group sizes.
 * Each install step first remembers the provider already registered under its key, and the
 * matching restore step re-registers it, or removes the key if there was none. installAll and
 * uninstallAll run these steps in mirrored order, with group states disabled in between. When
 * forGraph yields no hierarchy, installAll, uninstallAll and each install, restore, suspend and
 * resume method return at once.
 */
package app.graph.tree;

import java.util.HashMap;
import java.util.Iterator;

import app.diagram.DiagramGraph;
import app.geom.Insets;
import app.layout.grouping.GroupingKeys;
import app.reflect.DataProvider;
import app.reflect.NodeIterator;
import app.reflect.NodeMap;
import app.reflect.TreeNode;
import app.util.Maps;

public class GraphTreeBinder {
    private final DiagramGraph graph;
    private final GroupHierarchy model;
    /**
     * Each saved field holds the provider registered under its key before the matching install;
     * null means there was none, and the restore step then removes the key.
     */
    private DataProvider savedGroupFlags;
    private DataProvider savedParentIds;
    private DataProvider savedNodeIds;
    private DataProvider savedInsets;
    private DataProvider savedGroupSizes;
    /**
     * Group nodes whose state was already disabled when updates were suspended; null outside a
     * suspend/resume pair, which makes a resume do nothing.
     */
    private HashMap disabledNodes;
    /**
     * Read only when the group flag map is built, so it must be set before installMappings to have
     * an effect.
     */
    private boolean suspended;

    public GraphTreeBinder(DiagramGraph graph) {
        this.graph = graph;
        this.model = GroupHierarchy.forGraph(graph);
    }

    public final DiagramGraph getGraph() {
        return this.graph;
    }

    public final GroupHierarchy getModel() {
        return this.model;
    }

    public boolean isSuspended() {
        return this.suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Saves and unregisters the current flag and id providers before registering the hierarchy's
     * own. A second call without restoreMappings in between saves the hierarchy's providers
     * instead of the originals.
     */
    public void installMappings() {
        if (this.model == null) {
            return;
        }
        this.savedGroupFlags = this.graph.getDataProvider(GroupingKeys.GROUP_KEY);
        this.savedParentIds = this.graph.getDataProvider(GroupingKeys.PARENT_ID_KEY);
        this.savedNodeIds = this.graph.getDataProvider(GroupingKeys.NODE_ID_KEY);

        if (this.savedGroupFlags != null) {
            this.graph.removeDataProvider(GroupingKeys.GROUP_KEY);
        }
        if (this.savedParentIds != null) {
            this.graph.removeDataProvider(GroupingKeys.PARENT_ID_KEY);
        }
        if (this.savedNodeIds != null) {
            this.graph.removeDataProvider(GroupingKeys.NODE_ID_KEY);
        }

        this.graph.addDataProvider(GroupingKeys.GROUP_KEY, createGroupFlagMap(this.graph));
        this.graph.addDataProvider(GroupingKeys.NODE_ID_KEY, this.model.getNodeIdProvider());
        this.graph.addDataProvider(GroupingKeys.PARENT_ID_KEY, this.model.getParentIdProvider());
    }

    protected DataProvider createGroupFlagMap(DiagramGraph graph) {
        return createFilteredMap(graph, this.model);
    }

    /**
     * Unsuspended, or when the hierarchy has no flag provider, the hierarchy's provider (possibly
     * null) is returned as is. Suspended, the flags are read once into a NodeMap, so an empty
     * group node reads false there and later hierarchy changes are not reflected.
     */
    protected DataProvider createFilteredMap(DiagramGraph graph, GroupHierarchy model) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        DataProvider groupFlags = model.getGroupFlagProvider();

        if (!this.isSuspended() || groupFlags == null) {
            return groupFlags;
        }

        // only group nodes that have children keep their group flag
        NodeMap filtered = Maps.createNodeMap();
        NodeIterator nodes = graph.nodes();
        while (nodes.hasNext()) {
            TreeNode node = nodes.currentNode();
            filtered.setBool(node, groupFlags.getBool(node) && model.getChildren(node).getChildCount() > 0);
            nodes.moveToNextSibling();
            if (tree) {
                return filtered;
            }
        }
        return filtered;
    }

    /**
     * Unlike installMappings, the existing insets provider is not removed before the new one is
     * added.
     */
    public void installInsetsMap() {
        if (this.model == null) {
            return;
        }
        this.savedInsets = this.graph.getDataProvider(GroupingKeys.INSETS_KEY);
        this.graph.addDataProvider(GroupingKeys.INSETS_KEY, createInsetsMap(this.graph, this.model));
    }

    protected DataProvider createInsetsMap(DiagramGraph graph, GroupHierarchy model) {
        return new NodeBoundsMap(this, graph);
    }

    /**
     * Insets come from the node's group state overlay; null for nodes without group state, which
     * makes InsetsMap answer its default. Overriding this changes what NodeBoundsMap reports.
     */
    protected Insets getNodeInsets(DiagramGraph graph, TreeNode node) {
        GroupNodeState groupState = graph.getOverlay(node).getGroupNodeState();
        if (groupState == null) {
            return null;
        }
        return groupState.getInsets();
    }

    public void installSizeMap() {
        if (this.model == null) {
            return;
        }
        this.savedGroupSizes = this.graph.getDataProvider(GroupingKeys.GROUP_SIZE_KEY);
        this.graph.addDataProvider(GroupingKeys.GROUP_SIZE_KEY, createSizeMap(this.graph, this.model));
    }

    /**
     * Override to supply another group size provider; the default is a GroupSizeMap over the
     * graph.
     */
    protected DataProvider createSizeMap(DiagramGraph graph, GroupHierarchy model) {
        return new GroupSizeMap(graph);
    }

    /**
     * Cycles each enabled group state off and on again, skipping hierarchy nodes the graph no
     * longer contains; disabled states are left untouched.
     */
    public void refreshNodes() {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (this.model != null) {
            Iterator nodes = this.model.allNodes();
            while (true) {
                if (!nodes.hasNext()) {
                    return;
                }
                TreeNode node = (TreeNode) nodes.next();
                if (this.graph.contains(node)) {
                    GroupNodeState groupState = this.graph.getOverlay(node).getGroupNodeState();
                    if (groupState != null && groupState.isEnabled()) {
                        groupState.setEnabled(false);
                        groupState.setEnabled(true);
                        if (tree) {
                            break;
                        }
                    }
                }
            }
        }

        // Without a hierarchy, this graph-wide pass is the only one that runs.
        NodeIterator nodes = this.graph.nodes();
        while (nodes.hasNext()) {
            TreeNode node = nodes.currentNode();
            GroupNodeState groupState = this.graph.getOverlay(node).getGroupNodeState();
            if (groupState != null && groupState.isEnabled()) {
                groupState.setEnabled(false);
                groupState.setEnabled(true);
            }
            nodes.moveToNextSibling();
            if (tree) {
                return;
            }
        }
    }

    /**
     * Re-registers each saved flag and id provider, or removes its key when none was saved, then
     * clears the saved references, so a second call removes all three keys.
     */
    public void restoreMappings() {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (this.model == null) {
            return;
        }

        if (this.savedGroupFlags == null) {
            this.graph.removeDataProvider(GroupingKeys.GROUP_KEY);
            if (tree) {
                this.graph.addDataProvider(GroupingKeys.GROUP_KEY, this.savedGroupFlags);
            }
        } else {
            this.graph.addDataProvider(GroupingKeys.GROUP_KEY, this.savedGroupFlags);
        }

        if (this.savedNodeIds == null) {
            this.graph.removeDataProvider(GroupingKeys.NODE_ID_KEY);
            if (tree) {
                this.graph.addDataProvider(GroupingKeys.NODE_ID_KEY, this.savedNodeIds);
            }
        } else {
            this.graph.addDataProvider(GroupingKeys.NODE_ID_KEY, this.savedNodeIds);
        }

        if (this.savedParentIds == null) {
            this.graph.removeDataProvider(GroupingKeys.PARENT_ID_KEY);
            if (tree) {
                this.graph.addDataProvider(GroupingKeys.PARENT_ID_KEY, this.savedParentIds);
            }
        } else {
            this.graph.addDataProvider(GroupingKeys.PARENT_ID_KEY, this.savedParentIds);
        }

        this.savedGroupFlags = null;
        this.savedParentIds = null;
        this.savedNodeIds = null;
    }

    public void suspendUpdates() {
        if (this.model == null) {
            return;
        }
        this.applySuspension(true);
    }

    public void restoreInsetsMap() {
        if (this.model == null) {
            return;
        }
        if (this.savedInsets != null) {
            this.graph.addDataProvider(GroupingKeys.INSETS_KEY, this.savedInsets);
            if (!GroupHierarchy.EARLY_EXIT) {
                return;
            }
        }
        this.graph.removeDataProvider(GroupingKeys.INSETS_KEY);
    }

    public void restoreSizeMap() {
        if (this.model == null) {
            return;
        }
        if (this.savedGroupSizes != null) {
            this.graph.addDataProvider(GroupingKeys.GROUP_SIZE_KEY, this.savedGroupSizes);
            if (!GroupHierarchy.EARLY_EXIT) {
                return;
            }
        }
        this.graph.removeDataProvider(GroupingKeys.GROUP_SIZE_KEY);
    }

    public void resumeUpdates() {
        if (this.model == null) {
            return;
        }
        this.applySuspension(false);
    }

    /**
     * Suspending disables every enabled group state and records the ones already disabled;
     * resuming enables each state not recorded and then drops the record. Example: with A enabled
     * and B disabled, suspend leaves both disabled, and resume re-enables A while B stays
     * disabled. Two suspends in a row record every node the first one disabled, so the next resume
     * enables none of them.
     */
    private void applySuspension(boolean suspend) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (suspend) {
            this.disabledNodes = new HashMap();
            if (!tree) {
                // fall through to iteration
            } else if (this.disabledNodes == null) {
                return;
            }
        } else {
            // A resume with no prior suspend finds no record and does nothing.
            if (this.disabledNodes == null) {
                return;
            }
        }

        NodeIterator nodes = this.graph.nodes();
        while (nodes.hasNext()) {
            TreeNode node = nodes.currentNode();
            GroupNodeState groupState = this.graph.getOverlay(node).getGroupNodeState();
            if (tree) {
                return;
            }
            if (groupState != null) {
                if (suspend) {
                    // nodes that were already disabled are remembered so that resuming leaves them disabled
                    if (groupState.isEnabled()) {
                        groupState.setEnabled(false);
                    } else {
                        this.disabledNodes.put(node, Boolean.TRUE);
                    }
                } else if (this.disabledNodes.get(node) != Boolean.TRUE) {
                    groupState.setEnabled(true);
                }
            }
            nodes.moveToNextSibling();
            if (tree) {
                break;
            }
        }

        if (!suspend) {
            this.disabledNodes = null;
        }
    }

    public void installAll() {
        if (this.model == null) {
            return;
        }
        this.refreshNodes();
        this.installMappings();
        this.installInsetsMap();
        // suspendUpdates only disables group states; it does not set the suspended flag that
        // createFilteredMap reads.
        this.suspendUpdates();
        this.installSizeMap();
    }

    /**
     * Group states are resumed first, then each provider that installAll replaced is re-registered
     * or its key removed.
     */
    public void uninstallAll() {
        if (this.model == null) {
            return;
        }
        this.resumeUpdates();
        this.restoreInsetsMap();
        this.restoreMappings();
        this.restoreSizeMap();
    }
}
