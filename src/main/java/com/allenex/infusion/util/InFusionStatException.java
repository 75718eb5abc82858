/*
 * Checked exception that carries a message for threshold computation failures.
 */
package com.allenex.infusion.util;

public class InFusionStatException extends Exception {

	private static final long serialVersionUID = -3681676057821464302L;

	public InFusionStatException(String message){
		super(message);
	}
}
