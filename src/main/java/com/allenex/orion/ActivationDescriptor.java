package com.allenex.orion;

import java.util.HashSet;

/**
 * The default state of one feature: the runtime contexts
 * ({@link OrionRuntime#CONTEXT_EVALUATION}, ...) in which the feature is
 * enabled when the installed license says nothing about it.
 */
public final class ActivationDescriptor {

	/**
	 * A set, so repeated contexts count once; with no contexts given the feature is enabled in
	 * none.
	 */
	private final HashSet<Integer> enabledContexts = new HashSet<Integer>();

	/**
	 * A descriptor that enables its feature in exactly the given contexts.
	 */
	public ActivationDescriptor(int... contexts) {
		for (int i = 0; i < contexts.length; i++)
			enabledContexts.add(contexts[i]);
	}

	/**
	 * Return <em>true</em> if the feature is enabled by default in the given
	 * runtime context.
	 */
	public boolean isEnabled(int context) {
		return enabledContexts.contains(context);
	}
}
