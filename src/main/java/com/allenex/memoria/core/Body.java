/*
 * Holds what the analysis records about one function's code: the outgoing Call and Access records,
 * its location, and size and complexity measures that whoever builds the model sets. The measures
 * are plain stored values; nothing here computes them from the calls or accesses. The lists grow
 * only by appending.
 */
package com.allenex.memoria.core;

/**
 * The code of a function: the calls and the variable accesses it makes and its measures.
 */
public abstract class Body extends ModelElement implements IEntityWithLocation
{
	private static final long serialVersionUID = 5402219474089005394L;

	private Location location;
	private ModelElementList<Call> calls = new ModelElementList<Call>();
	private ModelElementList<Access> accesses = new ModelElementList<Access>();

	/**
	 * Starts at 1, the cyclomatic number of code with no decisions; the other measures start at 0
	 * until their setters run.
	 */
	private int cyclomaticNumber = 1;
	private int maxNestingLevel;
	private int numberOfDecisions;
	private int numberOfExceptions;
	private int numberOfExits;
	private int numberOfLoops;
	private int numberOfStatements;

	public Body()
	{
		super();
	}

	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	/**
	 * The calls made from this body.
	 */
	public ModelElementList<Call> getCallList()
	{
		return calls;
	}

	public void addCall(Call call)
	{
		// Appends without a contains check, so adding the same Call twice lists it twice; one Call
		// already gathers every call site to its function.
		calls.add(call);
	}

	/**
	 * The variable accesses made from this body.
	 */
	public ModelElementList<Access> getAccessList()
	{
		return accesses;
	}

	public void addAccess(Access access)
	{
		// Same as addCall: no duplicate check, and one Access already gathers every read and write
		// location of its variable.
		accesses.add(access);
	}

	public int getCyclomaticNumber()
	{
		return cyclomaticNumber;
	}

	public void setCyclomaticNumber(int cyclomaticNumber)
	{
		this.cyclomaticNumber = cyclomaticNumber;
	}

	public int getMaxNestingLevel()
	{
		return maxNestingLevel;
	}

	public void setMaxNestingLevel(int maxNestingLevel)
	{
		this.maxNestingLevel = maxNestingLevel;
	}

	public int getNumberOfDecisions()
	{
		return numberOfDecisions;
	}

	public void setNumberOfDecisions(int numberOfDecisions)
	{
		this.numberOfDecisions = numberOfDecisions;
	}

	public int getNumberOfExceptions()
	{
		return numberOfExceptions;
	}

	public void setNumberOfExceptions(int numberOfExceptions)
	{
		this.numberOfExceptions = numberOfExceptions;
	}

	public int getNumberOfExits()
	{
		return numberOfExits;
	}

	public void setNumberOfExits(int numberOfExits)
	{
		this.numberOfExits = numberOfExits;
	}

	public int getNumberOfLoops()
	{
		return numberOfLoops;
	}

	public void setNumberOfLoops(int numberOfLoops)
	{
		this.numberOfLoops = numberOfLoops;
	}

	public int getNumberOfStatements()
	{
		return numberOfStatements;
	}

	public void setNumberOfStatements(int numberOfStatements)
	{
		this.numberOfStatements = numberOfStatements;
	}
}
