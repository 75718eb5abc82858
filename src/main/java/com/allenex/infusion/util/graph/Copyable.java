package com.allenex.infusion.util.graph;

/**
 * Interface for Copyable Graphs
 */

public interface Copyable
{
  /**
   * Implementations return an AdjacencyList holding the same graph, so callers can change the copy
   * without touching the source.
   */
  public abstract AdjacencyList copy();
}
