package com.allenex.duplication;

import java.io.Serializable;

/**
 * The thresholds of the duplicated-code search. For example, new Parameters(20, 2, 3, false)
 * keeps fragments with at least 20 copied lines, built from exact chunks of at least 3 lines that
 * are at most 2 lines apart, with comments left out of the compared text.
 */
public class Parameters implements Serializable {

	private static final long serialVersionUID = 5021433876091470311L;

	private final int minimumLength;
	private final int maximumLineBias;
	private final int minimumExactChunk;
	private final boolean commentsIncluded;

	/**
	 * @param minimumLength     the fewest copied lines a fragment needs to be kept
	 * @param maximumLineBias   the most unmatched lines allowed between two exact chunks of a fragment
	 * @param minimumExactChunk the fewest consecutive equal lines that make an exact chunk
	 * @param commentsIncluded  whether comments are part of the compared lines
	 */
	public Parameters(int minimumLength, int maximumLineBias, int minimumExactChunk, boolean commentsIncluded) {
		// Not checked: zero or less keeps every joined fragment.
		this.minimumLength = minimumLength;
		// Not clamped here; a negative bias is read as zero when chunks are joined.
		this.maximumLineBias = maximumLineBias;
		// A chunk shorter than one line means nothing, so one line is the least accepted.
		this.minimumExactChunk = Math.max(1, minimumExactChunk);
		this.commentsIncluded = commentsIncluded;
	}

	public int getMinimumLength() {
		return minimumLength;
	}

	public int getMaximumLineBias() {
		return maximumLineBias;
	}

	public int getMinimumExactChunk() {
		return minimumExactChunk;
	}

	public boolean areCommentsIncluded() {
		return commentsIncluded;
	}
}
