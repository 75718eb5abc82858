package com.allenex.infusion.util.graph;

/**
 * The edge connecting two nodes
 */

public class Edge
{
// attributes
  private AbstractNode from, to;
// constructor
  Edge(AbstractNode f, AbstractNode t)
    {
    from = f;
    to = t;
    }
// methods
  public AbstractNode getTo()
    {
    return to;
    }
  public AbstractNode getFrom()
    {
    return from;
    }
}
