package com.allenex.memoria.core;

import java.io.Serializable;

/**
 * Character range of an element's name in its file; the end offset is exclusive.
 */
public class NameRange implements Serializable
{
	private static final long serialVersionUID = 5601893203862251797L;

	private final int startChar;
	private final int endChar;

	public NameRange(int startChar, int endChar)
	{
		this.startChar = startChar;
		// Stored as given; e.g. a name at offset 12 with length 5 is kept as 12 and 17.
		this.endChar = endChar;
	}

	public int getStartChar()
	{
		return startChar;
	}

	public int getEndChar()
	{
		return endChar;
	}
}
