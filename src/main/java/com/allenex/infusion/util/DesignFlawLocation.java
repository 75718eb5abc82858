/*
 * Immutable record of one design-flaw occurrence: the flaw's name with the start and end character
 * offsets it covers, fixed by the constructor.
 */
package com.allenex.infusion.util;

public class DesignFlawLocation 
{
	private final String designFlawName;
	private final int startChar;
	private final int endChar;
	
	public DesignFlawLocation(int startChar, int endChar, String designFlawName)
	{
		this.startChar = startChar;
		this.endChar = endChar;
		this.designFlawName = designFlawName;
	}

	public int getStartChar() 
	{
		return startChar;
	}
	
	public int getEndChar()
	{
		return endChar;
	}
	
	public String getDesignFlawName()
	{
		return this.designFlawName;
	}
	
}
