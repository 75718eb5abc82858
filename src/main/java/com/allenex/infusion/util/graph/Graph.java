package com.allenex.infusion.util.graph;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A directed dependency graph over an adjacency list, answering which nodes lie on a cycle and
 * which nodes are tangled with a given one.
 */
public class Graph
    {
    // attributes
    private final AdjacencyList adjacencyList;

    // constructor
    public Graph(AdjacencyList list)
        {
        // The list is held, not copied, so later changes to it show in every answer.
        adjacencyList = list;
        }

    // methods
    /**
     * The strongly connected component of the node: every node that the node reaches and that
     * reaches it back, the node itself included, in the order the nodes were added to the graph.
     * A node that is not in the graph is alone in its component.
     */
    public ArrayList<AbstractNode> findStrongConnectedComponents(AbstractNode node)
        {
        ArrayList<AbstractNode> component = new ArrayList<AbstractNode>();
        if (!adjacencyList.containsNode(node))
            {
            component.add(node);
            return component;
            }
        Set<AbstractNode> forward = reachable(node, true);
        Set<AbstractNode> backward = reachable(node, false);
        for (AbstractNode aNode : adjacencyList.getNodes())
            {
            // The node is added explicitly because it appears in both reachable sets only when it
            // lies on a cycle.
            if (aNode.equals(node) || (forward.contains(aNode) && backward.contains(aNode)))
                component.add(aNode);
            }
        return component;
        }

    /**
     * The nodes of the given list that the node has an edge to or from, in the list's order; the
     * node itself is included only if it has an edge to itself.
     */
    public ArrayList<AbstractNode> getConnectedTo(AbstractNode node, ArrayList<AbstractNode> nodes)
        {
        // A set, so a neighbour linked in both directions is listed once. A node outside the graph
        // has no neighbours and yields an empty list.
        Set<AbstractNode> neighbours = new HashSet<AbstractNode>();
        for (Edge edge : adjacencyList.getAdjacent(node))
            neighbours.add(edge.getTo());
        for (Edge edge : adjacencyList.getIncoming(node))
            neighbours.add(edge.getFrom());
        ArrayList<AbstractNode> connected = new ArrayList<AbstractNode>();
        for (AbstractNode aNode : nodes)
            {
            if (neighbours.contains(aNode))
                connected.add(aNode);
            }
        return connected;
        }

    /**
     * True if at least one elementary cycle of the graph passes through the node. The cycles are
     * searched within the node's strongly connected component, the only part of the graph a cycle
     * through the node can use.
     */
    public boolean belongstoCycle(AbstractNode node)
        {
        if (!adjacencyList.containsNode(node))
            return false;
        ArrayList<AbstractNode> component = findStrongConnectedComponents(node);
        Map<AbstractNode, Integer> indexes = new HashMap<AbstractNode, Integer>();
        for (int i = 0; i < component.size(); i++)
            indexes.put(component.get(i), Integer.valueOf(i));

        // The component is renumbered 0..n-1 because the cycle search works on int indexes.
        // adjList[i] lists the indexes of i's successors.
        int[][] adjList = new int[component.size()][];
        // graphNodes[i] is i, so the labels the search uses are the component indexes.
        int[] graphNodes = new int[component.size()];
        for (int i = 0; i < component.size(); i++)
            {
            graphNodes[i] = i;
            List<Integer> successors = new ArrayList<Integer>();
            for (Edge edge : adjacencyList.getAdjacent(component.get(i)))
                {
                // Edges leaving the component are dropped, since no cycle through the node can use
                // them.
                Integer index = indexes.get(edge.getTo());
                if (index != null)
                    successors.add(index);
                }
            adjList[i] = new int[successors.size()];
            for (int j = 0; j < successors.size(); j++)
                adjList[i][j] = successors.get(j).intValue();
            }

        int start = indexes.get(node).intValue();
        // A node without outgoing edges inside its component has no cycle, and the search
        // expects its start node to have edges.
        if (adjList[start].length == 0)
            return false;
        return !new ElementaryCyclesSearch(adjList, graphNodes).getCycles(start).isEmpty();
        }

    /**
     * The nodes reached from the node by following the edges forward (or backward), the node
     * itself not included unless it lies on a path back to itself.
     */
    private Set<AbstractNode> reachable(AbstractNode node, boolean forward)
        {
        Set<AbstractNode> visited = new HashSet<AbstractNode>();
        Deque<AbstractNode> toVisit = new ArrayDeque<AbstractNode>();
        // Uses a stack, so the walk is depth-first. Only the resulting set matters, not the
        // visiting order.
        toVisit.push(node);
        while (!toVisit.isEmpty())
            {
            AbstractNode current = toVisit.pop();
            List<Edge> edges = forward ? adjacencyList.getAdjacent(current) : adjacencyList.getIncoming(current);
            for (Edge edge : edges)
                {
                AbstractNode next = forward ? edge.getTo() : edge.getFrom();
                // add returns false for a node already seen, which ends the walk on cycles and
                // expands each node at most once.
                if (visited.add(next))
                    toVisit.push(next);
                }
            }
        return visited;
        }
    }
