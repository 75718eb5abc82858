package com.allenex.duplication;

import java.io.Serializable;

/**
 * A run of source lines inside one method that takes part in a duplication. The begin and end
 * lines are 1-based lines of the method's file.
 */
public class CodeFragment implements Serializable {

	private static final long serialVersionUID = -7304826590217419356L;

	private final MethodEntity entity;
	private final long beginLine;
	private final long endLine;

	/**
	 * Indexes of the first and last fragment line among the method's normalized lines; they are
	 * only needed while the search and the ignore rules run.
	 */
	private final transient int firstIndex;
	private final transient int lastIndex;

	/**
	 * The 1-based lines are computed here so they survive serialization. The transient indexes
	 * come back as 0.
	 */
	CodeFragment(MethodEntity entity, int firstIndex, int lastIndex) {
		this.entity = entity;
		this.firstIndex = firstIndex;
		this.lastIndex = lastIndex;
		this.beginLine = entity.getLineNumber(firstIndex);
		this.endLine = entity.getLineNumber(lastIndex);
	}

	public MethodEntity getEntity() {
		return entity;
	}

	public long getBeginLine() {
		return beginLine;
	}

	public long getEndLine() {
		return endLine;
	}

	int getFirstIndex() {
		return firstIndex;
	}

	int getLastIndex() {
		return lastIndex;
	}

	@Override
	public String toString() {
		return entity + ":" + beginLine + "-" + endLine;
	}
}
