package com.allenex.infusion.util.graph;

/**
 * Exceptions thrown if maximum number of cycles is reached
 * during Cycle Search
 */
public class MaxCyclesNumberException extends Exception
  {
  /**
   * Thrown by ElementaryCyclesSearch when the found cycles reach its limit, and caught there to
   * end the search.
   */
  public MaxCyclesNumberException()
    {
    super("Max number of cycles exceeded");
    }
  }
