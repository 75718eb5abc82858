/*
 * Groups self-duplications that connect through shared line ranges and sums the copied length of
 * one primary per group. The constructor keeps each self-duplication once, wrapping it in an
 * Auxiliary whose processed flag tracks grouping progress. getPrimaryDuplications and
 * getConnectedTo each reset the flags, spread through checkTransitively, then reset again, so no
 * flag state carries between calls.
 */
package com.allenex.infusion.util.duplication;

import com.allenex.duplication.CodeFragment;
import com.allenex.duplication.Duplication;
import com.allenex.infusion.plugins.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelfDuplicationProcessor
{
	private List<Auxiliary> selfDuplications = new ArrayList<Auxiliary>();

	public SelfDuplicationProcessor(List<Duplication> selfDuplicationList)
	{
		super();

		for (Duplication aDuplication : selfDuplicationList) {

			// Checking only against entries kept so far keeps the first of any repeated or
			// mirrored duplication and drops non-self ones.
			if (aDuplication.isSelfDuplication() && !exists(aDuplication, selfDuplications)) {
				selfDuplications.add(new Auxiliary(aDuplication, false));
			}
		}
	}

	private void reset()
	{
		for (Auxiliary aSelfDuplication : selfDuplications) {
			aSelfDuplication.setProcessed(false);
		}
	}

	/**
	 * a duplication exists if one with the same fragments is already present,
	 * in either direction
	 */
	private boolean exists(Duplication aDuplication, List<Auxiliary> selfDuplications)
	{
		// Fragments are compared by begin and end line only.
		long referenceDB = aDuplication.getDuplicateCode().getBeginLine();
		long referenceDE = aDuplication.getDuplicateCode().getEndLine();
		long referenceRB = aDuplication.getReferenceCode().getBeginLine();
		long referenceRE = aDuplication.getReferenceCode().getEndLine();

		for (Auxiliary auxiliary : selfDuplications) {
			long aDB = auxiliary.getDuplication().getDuplicateCode().getBeginLine();
			long aDE = auxiliary.getDuplication().getDuplicateCode().getEndLine();
			long aRB = auxiliary.getDuplication().getReferenceCode().getBeginLine();
			long aRE = auxiliary.getDuplication().getReferenceCode().getEndLine();

			if ((referenceDB == aDB) && (referenceDE == aDE) && (referenceRB == aRB) && (referenceRE == aRE)) {
				return true;
			}

			// Mirrored case, e.g. 10-14 copied to 30-34 matches an entry of 30-34 copied to 10-14.
			if ((referenceDB == aRB) && (referenceDE == aRE) && (referenceRB == aDB) && (referenceRE == aDE)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * the self duplications may be redundant
	 */
	public int processSelfDuplications()
	{
		int lines = 0;
		for (Duplication duplication : getPrimaryDuplications()) {
			// The running sum is cast to int after each addition, e.g. primaries of 5 and 7 lines
			// give 12.
			lines = (int) (lines + duplication.copiedLength());
		}

		return lines;
	}

	/**
	 * the self duplications may be redundant; we find the primary duplications,
	 * by discarding redundant ones
	 */
	public List<Duplication> getPrimaryDuplications()
	{
		// Clearing first makes each call give the same grouping whatever earlier calls left.
		reset();

		List<Duplication> primaryDuplications = new ArrayList<Duplication>();

		for (Auxiliary auxiliary : selfDuplications) {
			// Already absorbed into an earlier group, so it adds no primary.
			if (auxiliary.isProcessed()) {
				continue;
			}

			Set<Pair> pairs = new HashSet<Pair>();
			Duplication duplication = auxiliary.getDuplication();
			pairs.add(new Pair(duplication.getDuplicateCode().getBeginLine(), duplication.getDuplicateCode().getEndLine()));
			pairs.add(new Pair(duplication.getReferenceCode().getBeginLine(), duplication.getReferenceCode().getEndLine()));

			// The seed is marked before spreading so it is not rescanned. The first listed entry
			// of each group becomes its primary, e.g. A (10-14 to 30-34) absorbs B (30-34 to
			// 50-54) and only A is counted.
			auxiliary.setProcessed(true);
			checkTransitively(selfDuplications, pairs);
			primaryDuplications.add(duplication);
		}

		reset();

		return primaryDuplications;
	}

	/**
	 * marks as processed every unprocessed duplication that shares a fragment
	 * with the given pairs, extending the pairs until nothing new is found
	 */
	private void checkTransitively(List<Auxiliary> selfDuplications, Set<Pair> pairs)
	{
		boolean foundNewOnes = false;

		// Passes repeat until one finds nothing, since a range added late in a pass can connect
		// entries scanned earlier; each continuing pass marks an entry, so the loop ends.
		while (true) {
			foundNewOnes = false;

			for (Auxiliary selfDuplication : selfDuplications) {
				if (selfDuplication.isProcessed()) {
					continue;
				}

				CodeFragment duplicateCode = selfDuplication.getDuplication().getDuplicateCode();
				CodeFragment referenceCode = selfDuplication.getDuplication().getReferenceCode();

				long duplicateBegin = duplicateCode.getBeginLine();
				long duplicateEnd = duplicateCode.getEndLine();
				long referenceBegin = referenceCode.getBeginLine();
				long referenceEnd = referenceCode.getEndLine();

				// Bounds must match exactly; overlapping ranges such as 10-14 and 12-16 do not
				// connect.
				if (checkExists(duplicateBegin, duplicateEnd, pairs)) {
					pairs.add(new Pair(referenceBegin, referenceEnd));
					foundNewOnes = true;
					selfDuplication.setProcessed(true);
				}

				if (checkExists(referenceBegin, referenceEnd, pairs)) {
					pairs.add(new Pair(duplicateBegin, duplicateEnd));
					foundNewOnes = true;
					selfDuplication.setProcessed(true);
				}
			}

			if (!foundNewOnes) {
				return;
			}
		}
	}

	private boolean checkExists(long beginLine, long endLine, Set<Pair> pairs)
	{
		for (Pair pair : pairs) {
			if (pair.getFirst() == beginLine && pair.getSecond() == endLine)
				return true;
		}

		return false;
	}

	public List<Duplication> getConnectedTo(Duplication duplication)
	{
		reset();

		// The argument is marked so it is returned even when nothing else connects.
		for (Auxiliary aSelfDuplication : selfDuplications) {
			if (aSelfDuplication.getDuplication().equals(duplication)) {
				aSelfDuplication.setProcessed(true);
			}
		}

		Set<Duplication> connectedTo = new HashSet<Duplication>();

		Set<Pair> pairs = new HashSet<Pair>();

		pairs.add(new Pair(duplication.getDuplicateCode().getBeginLine(), duplication.getDuplicateCode().getEndLine()));
		pairs.add(new Pair(duplication.getReferenceCode().getBeginLine(), duplication.getReferenceCode().getEndLine()));

		checkTransitively(selfDuplications, pairs);

		// Each processed entry now links to the argument directly or through a chain of shared
		// ranges.
		for (Auxiliary aSelfDuplication : selfDuplications) {
			if (aSelfDuplication.isProcessed()) {
				connectedTo.add(aSelfDuplication.getDuplication());
			}
		}

		reset();

		// Built from a set, so the list order is not kept.
		return new ArrayList<Duplication>(connectedTo);
	}
}
