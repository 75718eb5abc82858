package com.allenex.duplication;

import java.io.Serializable;

/**
 * One duplication seen from the reference operation: its reference code was copied to the
 * duplicate code. The partner operation holds the mirror duplication, with the two fragments
 * swapped; a self-duplication has both fragments in the same operation, and that operation holds
 * both directions.
 */
public class Duplication implements Serializable {

	private static final long serialVersionUID = 8214270341998915247L;

	private final CodeFragment referenceCode;
	private final CodeFragment duplicateCode;
	private int copiedLength;
	/**
	 * Not transient: serializing one side also serializes its mirror.
	 */
	private Duplication mirror;

	/**
	 * The exact chunks of this duplication, as {reference index, duplicate index, length} in the
	 * normalized lines of the two operations; only needed while the ignore rules run.
	 */
	private final transient int[][] chunks;

	Duplication(CodeFragment referenceCode, CodeFragment duplicateCode, int[][] chunks) {
		this.referenceCode = referenceCode;
		this.duplicateCode = duplicateCode;
		this.chunks = chunks;
		int length = 0;
		// The sum of the chunk lengths: chunks {0,10,4} and {6,16,3} give 7.
		for (int[] chunk : chunks)
			length += chunk[2];
		this.copiedLength = length;
	}

	/**
	 * Builds the same duplication seen from the other side, and links the two.
	 */
	Duplication createMirror() {
		// The two indexes are swapped and the length is kept, so the mirror covers the same lines
		// from the other side.
		int[][] swapped = new int[chunks.length][];
		for (int i = 0; i < chunks.length; i++)
			swapped[i] = new int[] { chunks[i][1], chunks[i][0], chunks[i][2] };
		Duplication other = new Duplication(duplicateCode, referenceCode, swapped);
		other.mirror = this;
		this.mirror = other;
		return other;
	}

	public CodeFragment getReferenceCode() {
		return referenceCode;
	}

	public CodeFragment getDuplicateCode() {
		return duplicateCode;
	}

	/**
	 * @return the number of lines copied between the two fragments (the lines of their exact
	 *         chunks, without the unmatched lines between chunks)
	 */
	public int copiedLength() {
		return copiedLength;
	}

	public boolean isSelfDuplication() {
		// Identity of the method entities, not equality.
		return referenceCode.getEntity() == duplicateCode.getEntity();
	}

	Duplication getMirror() {
		return mirror;
	}

	/**
	 * Null after deserialization, since the field is transient.
	 */
	int[][] getChunks() {
		return chunks;
	}

	/**
	 * Changes only this side; the mirror keeps its own length.
	 */
	void setCopiedLength(int copiedLength) {
		this.copiedLength = copiedLength;
	}

	@Override
	public String toString() {
		return referenceCode + " ~ " + duplicateCode + " (" + copiedLength + " lines)";
	}
}
