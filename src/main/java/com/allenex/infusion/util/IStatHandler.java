package com.allenex.infusion.util;

/**
 * A statistics command: tells whether it handles the given arguments, runs them, and
 * describes them.
 */
public interface IStatHandler {

	boolean canHandle(String[] args);

	/**
	 * InFusionStatCalculator.handle indexes args without bounds checks, so call canHandle first.
	 */
	void handle(String[] args);

	String helpMessage();
}
