package com.allenex.memoria.core;

/**
 * A use of a variable or a call reached through a receiver: the receiver is a variable (kind
 * VARIABLE_RECEIVER) or the function whose result is used (kind METHOD_RECEIVER); accessed is the
 * element used at this location.
 */
public class LocationWithReceiver extends Location
{
	private static final long serialVersionUID = 8047410223616806352L;

	private NamedModelElement receiver;
	private NamedModelElement accessed;

	public LocationWithReceiver(File file, NamedModelElement receiver, NamedModelElement accessed)
	{
		super(file, (receiver instanceof Function) ? Kind.METHOD_RECEIVER : Kind.VARIABLE_RECEIVER);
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
