package com.allenex.duplication;

import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the "duplication-ignore" rules to the duplications found by SuffixTreeProcessor.
 */
public class DuplicationUtil {

	/**
	 * Each ignored chain is a piece of code (one or more lines, normalized like the method
	 * bodies). Wherever it occurs, in the order of its lines, in one of the two fragments of a
	 * duplication, the copied lines it covers no longer count. A duplication left with fewer
	 * copied lines than the minimum length is dropped from both operations' lists; otherwise its
	 * copied length shrinks by the ignored lines. Operations whose duplications changed drop their
	 * cached results, so that the duplication properties are computed again.
	 * 
	 * @param ignoredChains the strings of the ignore rules; null or empty ignores nothing
	 * @param operations    the operations whose duplications are checked (those with significant
	 *                      duplication)
	 * @param params        the parameters the duplications were found with
	 */
	public static void ignoreCodeFragments(List<String> ignoredChains, GroupEntity operations, Parameters params) {
		// Any missing argument leaves every list untouched.
		if (ignoredChains == null || ignoredChains.isEmpty() || operations == null || params == null)
			return;
		List<AbstractEntityInterface> changed = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anOperation : operations.getElements()) {
			ResultEntity result = anOperation.getProperty(SuffixTreeProcessor.DUPLICATION_PROPERTY);
			if (result == null || !(result.getValue() instanceof DuplicationList))
				continue;
			DuplicationList duplications = (DuplicationList) result.getValue();
			// Walked from the end, so removing entry i leaves the entries still to visit at the
			// same indices.
			for (int i = duplications.size() - 1; i >= 0; i--) {
				// removing a self-duplication's mirror from this same list may shorten it by two
				if (i >= duplications.size()) {
					// The loop's decrement then resumes at the new last entry.
					i = duplications.size();
					continue;
				}
				Duplication aDuplication = duplications.get(i);
				int remaining = remainingLength(aDuplication, ignoredChains, params.areCommentsIncluded());
				// An unchanged length means no ignored line touched this duplication, so neither
				// operation is marked changed.
				if (remaining == aDuplication.copiedLength())
					continue;
				Duplication mirror = aDuplication.getMirror();
				changed.add(anOperation);
				// The partner's list holds the mirror, so its cached results go too. An operation
				// may be added more than once.
				changed.add(aDuplication.getDuplicateCode().getEntity().getMethod());
				if (remaining < params.getMinimumLength()) {
					duplications.remove(i);
					if (mirror != null)
						remove(mirror);
				} else {
					// Both sides keep the same copied length.
					aDuplication.setCopiedLength(remaining);
					if (mirror != null)
						mirror.setCopiedLength(remaining);
				}
			}
		}
		for (AbstractEntityInterface anOperation : changed) {
			if (anOperation instanceof ModelElement)
				((ModelElement) anOperation).clearDictionaires();
		}
	}

	/**
	 * Removes a duplication from the list of its reference operation, found by identity (the
	 * mirror may sit in the very list being walked, for a self-duplication).
	 */
	private static void remove(Duplication aDuplication) {
		ResultEntity result = aDuplication.getReferenceCode().getEntity().getMethod()
				.getProperty(SuffixTreeProcessor.DUPLICATION_PROPERTY);
		if (result == null || !(result.getValue() instanceof DuplicationList))
			return;
		DuplicationList duplications = (DuplicationList) result.getValue();
		for (int i = 0; i < duplications.size(); i++) {
			if (duplications.get(i) == aDuplication) {
				duplications.remove(i);
				return;
			}
		}
	}

	/**
	 * The copied lines of a duplication that lie outside every occurrence of the ignored chains,
	 * on both sides; a duplication whose lines are no longer at hand keeps its length.
	 */
	static int remainingLength(Duplication aDuplication, List<String> ignoredChains, boolean commentsIncluded) {
		int[][] chunks = aDuplication.getChunks();
		CodeFragment reference = aDuplication.getReferenceCode();
		CodeFragment duplicate = aDuplication.getDuplicateCode();
		// Lines are transient, so a deserialized MethodEntity has none. Its length then stays as
		// found.
		if (chunks == null || reference.getEntity().size() == 0 || duplicate.getEntity().size() == 0)
			return aDuplication.copiedLength();
		boolean[] ignoredReference = ignoredLines(reference, ignoredChains, commentsIncluded);
		boolean[] ignoredDuplicate = ignoredLines(duplicate, ignoredChains, commentsIncluded);
		int remaining = 0;
		for (int[] chunk : chunks) {
			for (int k = 0; k < chunk[2]; k++) {
				// Chunks hold operation line indices; subtracting the fragment's first index gives
				// the slot in the fragment's array.
				if (!ignoredReference[chunk[0] + k - reference.getFirstIndex()]
						&& !ignoredDuplicate[chunk[1] + k - duplicate.getFirstIndex()])
					remaining++;
			}
		}
		return remaining;
	}

	/**
	 * Marks, for each line of a fragment, whether it belongs to an occurrence of an ignored chain
	 * inside the fragment.
	 */
	private static boolean[] ignoredLines(CodeFragment fragment, List<String> ignoredChains, boolean commentsIncluded) {
		MethodEntity entity = fragment.getEntity();
		int first = fragment.getFirstIndex();
		int last = fragment.getLastIndex();
		boolean[] ignored = new boolean[last - first + 1];
		for (String aChain : ignoredChains) {
			if (aChain == null)
				continue;
			List<String> chainLines = MethodEntity.normalize(aChain, commentsIncluded);
			// A chain that normalizes to nothing, such as only comments, would match everywhere,
			// so it is skipped.
			if (chainLines.isEmpty())
				continue;
			// Every start where the whole chain fits is tried, so overlapping occurrences are all
			// marked.
			for (int start = first; start + chainLines.size() - 1 <= last; start++) {
				boolean matches = true;
				for (int k = 0; k < chainLines.size() && matches; k++)
					matches = entity.getLine(start + k).equals(chainLines.get(k));
				if (matches) {
					for (int k = 0; k < chainLines.size(); k++)
						ignored[start + k - first] = true;
				}
			}
		}
		return ignored;
	}
}
