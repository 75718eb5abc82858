package com.allenex.infusion.util.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The nodes of a directed graph, each with the list of its outgoing edges. Nodes keep the order in
 * which they were first added; an edge between the same two nodes is stored once.
 */
public class AdjacencyList implements Copyable
    {
    // attributes
    private final Map<AbstractNode, ArrayList<Edge>> outgoing = new LinkedHashMap<AbstractNode, ArrayList<Edge>>();
    /**
     * Each Edge object is stored in both maps, so incoming always holds the same instances as
     * outgoing.
     */
    private final Map<AbstractNode, ArrayList<Edge>> incoming = new HashMap<AbstractNode, ArrayList<Edge>>();
    // the stored node for each vertex, so edges always join the node objects added first
    private final Map<AbstractNode, AbstractNode> nodes = new HashMap<AbstractNode, AbstractNode>();

    // methods
    /**
     * Adds the node unless an equal node is already there.
     */
    public void addNode(AbstractNode node)
        {
        if (nodes.containsKey(node))
            return;
        nodes.put(node, node);
        outgoing.put(node, new ArrayList<Edge>());
        incoming.put(node, new ArrayList<Edge>());
        }

    /**
     * Adds an edge from -> to; both ends become nodes of the graph if they were not yet.
     */
    public void addEdge(AbstractNode from, AbstractNode to)
        {
        addNode(from);
        addNode(to);
        AbstractNode source = nodes.get(from);
        AbstractNode target = nodes.get(to);
        ArrayList<Edge> edges = outgoing.get(source);
        // Finding a duplicate edge takes time linear in the source node's out-degree.
        for (Edge edge : edges)
            {
            if (edge.getTo().equals(target))
                return;
            }
        Edge edge = new Edge(source, target);
        edges.add(edge);
        // The same Edge object goes into the target's incoming list, which keeps the two views in
        // step.
        incoming.get(target).add(edge);
        }

    public boolean containsNode(AbstractNode node)
        {
        return nodes.containsKey(node);
        }

    /**
     * All nodes, in the order they were added.
     */
    public Set<AbstractNode> getNodes()
        {
        // This is the live key set: it grows as nodes are added. Removing from it would leave the
        // incoming and nodes maps out of step.
        return outgoing.keySet();
        }

    /**
     * The outgoing edges of a node; empty for a node that is not in the graph.
     */
    public ArrayList<Edge> getAdjacent(AbstractNode node)
        {
        ArrayList<Edge> edges = outgoing.get(node);
        // An unknown node gets a fresh empty list, and adding to that list changes nothing. For a
        // known node the stored list itself is returned, and edits to it bypass incoming.
        return edges == null ? new ArrayList<Edge>() : edges;
        }

    /**
     * The incoming edges of a node; empty for a node that is not in the graph.
     */
    public ArrayList<Edge> getIncoming(AbstractNode node)
        {
        ArrayList<Edge> edges = incoming.get(node);
        return edges == null ? new ArrayList<Edge>() : edges;
        }

    public AdjacencyList copy()
        {
        AdjacencyList copy = new AdjacencyList();
        for (Map.Entry<AbstractNode, ArrayList<Edge>> entry : outgoing.entrySet())
            {
            // Adding the node first keeps nodes that have no edges. An edge target is added when
            // its edge is, so the node order can differ: A, B, C with an edge A->C copies as A, C,
            // B.
            copy.addNode(entry.getKey());
            for (Edge edge : entry.getValue())
                copy.addEdge(edge.getFrom(), edge.getTo());
            }
        return copy;
        }
    }
