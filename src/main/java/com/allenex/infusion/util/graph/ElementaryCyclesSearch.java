package com.allenex.infusion.util.graph;

import java.util.List;
import java.util.Vector;

/**
 * Finds the elementary cycles through one start node with a blocked set and B-lists, so each node
 * reached is entered at most once per open path. Results are capped at MAX_NR_CYCLES.
 */
public class ElementaryCyclesSearch
{
  
  // cycles found so far
private List cycles = null;
private int[][] adjList = null; // adjacency list of graph
private int[] graphNodes = null;

// arraylist for blocked nodes
private boolean[] blocked = null;

// map for B-Lists
private Vector[] B = null;

// stack for nodes 
private Vector stack = null;

public final static int MAX_NR_CYCLES = 500;

/**
 * 
 * @param adjList 
 *      adjacency list of Maximaly Connected Component of strongly connected graph
 * @param nodes 
 *      representation of the nodes of the graph
 */
public ElementaryCyclesSearch(int[][] adjList, int[] nodes)
  {
  this.graphNodes = nodes;
  this.adjList = adjList;
  }

/**
 * @param s    start node of the search
 * @see java.util.List
 * @see java.util.Vector
 */
public List getCycles(int s)
  {
// initialize the cycles list
  cycles = new Vector();
// initialization of datatstructures
  blocked = new boolean[adjList.length];
  // Slots for nodes with no outgoing edges stay null; no node is ever placed on their B-list,
  // since only nodes with edges are added to a B-list.
  B = new Vector[adjList.length];
  stack = new Vector();
  
  for (int j = 0; j < adjList.length; j++)
    {
    if (adjList[j] != null && adjList[j].length>0)
      {
      blocked[j] = false;
      B[j] = new Vector();
      }
    }
   
  // Reaching the cap ends the search early; the cycles found so far are still returned.
  try
    {
  // find cycles in SCC
    findCycles(s,s,adjList);
    }
  catch (MaxCyclesNumberException e1)
    {
    }

  return cycles;
  }
 
/**
 * Returns true if some path from node leads back to s. Node indexes refer to adjList, and
 * graphNodes maps each index to the value stored in a cycle.
 */
private boolean findCycles(int node, int s, int[][] adjList) throws MaxCyclesNumberException
  {
  boolean f = false;
 // push node on stack
stack.add(new Integer(node));

// set mark
blocked[node] = true;


  // Assumes adjList[node] is not null; only nodes with outgoing edges are on a path, because
  // findCycles is called for s and for nodes on s's paths.
  for (int i = 0; i < adjList[node].length; i++)
    {
  // node adjacent to s
    int w = adjList[node][i];
    if (w == s)
      {
    // adjacent node is target
    // transform to objet nodes and add cycle to cycles
      Vector cycle = new Vector();
      for (int j = 0; j < stack.size(); j++)
        {
        int index = ((Integer) stack.get(j)).intValue();
        // A cycle holds graph node values in path order from s, for example [s, a, b] for s -> a
        // -> b -> s.
        cycle.add(Integer.valueOf(graphNodes[index]));
        }
      // The same node sequence can be found again on a later path, so duplicates are filtered
      // before counting toward the cap.
      if (!cycles.contains(cycle))
        {                       
        cycles.add(cycle);
        if (cycles.size() == MAX_NR_CYCLES)
          throw new MaxCyclesNumberException();
        }
      f=true;
      }
    else if (blocked[w] == false)
      {
  // adjacent nodes is unblocked
      if (findCycles(w, s,adjList))
        f=true;
      }
    }

  // A node on a cycle is unblocked right away so later paths can pass through it; otherwise it
  // stays blocked until a neighbour gets unblocked.
  if (f == true)
    {
  // unblock node
    unblock(node);
    }
  else
    {
  for (int i = 0; i < adjList[node].length; i++)
    {
    int w = adjList[node][i];
  // put node on B-lists of neighbours
    Vector v = B[w];
  // search for node
    if (!v.contains(new Integer(node)))
      v.add(new Integer(node));
    }
    }

  // The stack keeps each node once, so removing by value takes off this call's own push.
  stack.remove(new Integer(node));
return f;
  }

  /**
 * unblock
 */
private void unblock(int node)
  {
// unblock node
  blocked[node] = false;

// list of nodes blocked because of node
  Vector Bnode = B[node];

  // Each entry is taken off before recursion, so a node blocked by several others is released only
  // once.
  while (Bnode.size()>0)
    {
    Integer w = (Integer) Bnode.get(0);
    Bnode.remove(0);
  // if w is still marked
    if (blocked[w.intValue()] == true)
  // unblock w
      unblock(w);
    }
  }
}
