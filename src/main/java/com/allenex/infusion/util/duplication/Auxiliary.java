/*
 * Pairs a Duplication with a mutable processed flag, which SelfDuplicationProcessor sets and
 * clears while it groups self-duplications that share line ranges.
 */
package com.allenex.infusion.util.duplication;

import com.allenex.duplication.Duplication;

class Auxiliary
{
	private final Duplication duplication;
	private boolean processed;
	
	public Auxiliary(Duplication duplication, boolean processed) {
		this.duplication = duplication;
		this.processed = processed;
	}

	public void setProcessed(boolean processed)
	{
		this.processed = processed;
	}

	public Duplication getDuplication()
	{
		return duplication;
	}

	public boolean isProcessed()
	{
		return processed;
	}
}
