package com.allenex.orion;

/**
 * The root runtime exception for that Orion HSL
 * 
 */
public class OrionRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/***
	 * Default constructor. Constructs an exception with a default message
	 */
	public OrionRuntimeException() {
		// Every no-argument throw carries this locked message.
		this("System is locked.");
	}

	/**
	 * Standard constructor
	 */
	public OrionRuntimeException(String msg) {
		super(msg);
	}

	/**
	 * Wrapping constructor
	 */
	public OrionRuntimeException(Exception e) {
		// Throwable takes the message from the cause's toString, so the message is null when e is
		// null.
		super(e);
	}
}
