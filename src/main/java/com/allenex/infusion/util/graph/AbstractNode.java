package com.allenex.infusion.util.graph;

/**
 * A vertex of a Graph. Nodes are keys of the adjacency list, so subclasses say by equals and
 * hashCode when two node objects stand for the same vertex (Node: the same entity).
 */
public abstract class AbstractNode
    {
    /**
     * Must agree with hashCode, because AdjacencyList finds nodes by hash lookups.
     */
    public abstract boolean equals(Object o);

    public abstract int hashCode();
    }
