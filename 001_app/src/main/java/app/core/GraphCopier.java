package app.core;

import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;

/**
 * Copies single elements of a graph into another graph.
 */
public interface GraphCopier
{
  TreeNode copyNode(GraphNode target, TreeNode original);

  GraphEdge copyEntry(GraphNode target, TreeNode source, TreeNode targetNode, GraphEdge original);

  GraphNode getRoot();

  void copyInto(GraphNode source, GraphNode target);

  void copyAll(GraphNode source, GraphNode target, Map nodeMap, Map edgeMap);
}
