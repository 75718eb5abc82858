package com.allenex.memoria.core;

/**
 * A use of a variable or a call reached through a receiver (kind VARIABLE_RECEIVER): the receiver
 * is a variable or the function whose result is used; accessed is the element used at this
 * location. The usage groups count these uses like any use through a variable, so a call on a
 * call's result (a.getB().getC()) is an external call too.
 */
public class LocationWithReceiver extends Location
{
	private static final long serialVersionUID = 8047410223616806352L;

	/**
	 * The receiver can be a function as well as a variable. Both are NamedModelElements.
	 */
	private NamedModelElement receiver;
	private NamedModelElement accessed;

	public LocationWithReceiver(File file, NamedModelElement receiver, NamedModelElement accessed)
	{
		// The kind is always VARIABLE_RECEIVER, even when the receiver is a function whose result
		// is used.
		super(file, Kind.VARIABLE_RECEIVER);
		this.receiver = receiver;
		this.accessed = accessed;
	}

	public NamedModelElement getReceiver()
	{
		return receiver;
	}

	public NamedModelElement getAccessed()
	{
		return accessed;
	}
}
