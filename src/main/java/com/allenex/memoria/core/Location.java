package com.allenex.memoria.core;

import java.io.Serializable;

/**
 * A character range in a source file (the end offset is exclusive), with the kind of receiver
 * when it marks a use of a variable or a call.
 */
public class Location implements Serializable
{
	private static final long serialVersionUID = -3218356210930779564L;

	/**
	 * How the used element is reached at this location.
	 */
	public enum Kind
	{
		/** Not a use, or nothing known about the receiver (declarations, bodies, comments). */
		NORMAL,
		/** Used without any receiver, e.g. a call of a method of the same class. */
		NO_RECEIVER,
		/** Used through this or super. */
		THIS_SUPER_RECEIVER,
		/** Used through a variable (see LocationWithReceiver). */
		VARIABLE_RECEIVER,
		/**
		 * Used through the result of a call; the Java import gives such uses VARIABLE_RECEIVER (see
		 * LocationWithReceiver).
		 */
		METHOD_RECEIVER,
		/** Used through an expression whose meaning is not known. */
		UNKNOWN_RECEIVER
	}

	private File file;
	private Kind kind;
	/**
	 * Both offsets are 0 until set. The end is exclusive, so [10,15] covers 5 characters.
	 */
	private int startChar;
	private int endChar;

	public Location(File file)
	{
		// Defaults to NORMAL, the kind used for declarations, bodies and comments.
		this(file, Kind.NORMAL);
	}

	public Location(File file, Kind kind)
	{
		this.file = file;
		this.kind = kind;
	}

	public File getFile()
	{
		return file;
	}

	public Kind getKind()
	{
		return kind;
	}

	/**
	 * Protected, so only subclasses can change the kind after construction.
	 */
	protected void setKind(Kind kind)
	{
		this.kind = kind;
	}

	public int getStartChar()
	{
		return startChar;
	}

	public void setStartChar(int startChar)
	{
		this.startChar = startChar;
	}

	public int getEndChar()
	{
		return endChar;
	}

	public void setEndChar(int endChar)
	{
		this.endChar = endChar;
	}

	@Override
	public String toString()
	{
		// A null file shows as "?", e.g. "?[10,15]". Otherwise the result looks like
		// "a/B.java[10,15]".
		return (file != null ? file.getFullName() : "?") + "[" + startChar + "," + endChar + "]";
	}
}
