package app.algo;

import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;

/**
 * Makes the copies for a graph copier: one node, one edge, a new graph, and hooks before and after a
 * copy run.
 */
public interface CopyFactory
{
  TreeNode transformNode(GraphNode target, TreeNode original);

  GraphEdge transformEdge(GraphNode target, TreeNode source, TreeNode targetNode, GraphEdge original);

  GraphNode createGraph();

  void mirror(GraphNode source, GraphNode target);

  void mirrorWithMaps(GraphNode source, GraphNode target, Map nodeMap, Map edgeMap);
}
