package com.allenex.duplication;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.utils.IProgressIncrement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Finds duplicated code among the bodies of a group of methods and functions.
 * <ol>
 * <li>The body of each operation is read from the file its location points at and cut into
 * normalized lines (see MethodEntity).</li>
 * <li>All lines, each operation's followed by a separator of its own, form one sequence; a suffix
 * tree over it gives every maximal exact chunk: a run of at least the minimum exact chunk of equal
 * lines in two places (runs made only of brackets do not count).</li>
 * <li>Chunks between the same two operations are joined into a fragment when the next one starts
 * at most the line bias lines after the previous one ends, on both sides.</li>
 * <li>Fragments with at least the minimum length of copied lines are kept: each becomes a
 * Duplication in the list of both operations (twice in one list for a self-duplication).</li>
 * </ol>
 * attachResultsToMethods puts the list on each operation as the property "#DUPLICATION#", which
 * the duplication properties, groups and filters read.
 */
public class SuffixTreeProcessor {

	static final String DUPLICATION_PROPERTY = "#DUPLICATION#";

	private final List<AbstractEntityInterface> methods;
	private final IProgressIncrement progress;
	private List<MethodEntity> entities;
	/**
	 * The Threshold defaults apply until setParams is called.
	 */
	private Parameters params = new Parameters(Threshold.MIN_DUPLICATION_SIZE, Threshold.MAX_LINE_BIAS,
			Threshold.MIN_EXACT_CHUNK, Threshold.ARE_COMMENTS_INCLUDED);
	/**
	 * Insertion order keeps the results in the order of the operations.
	 */
	private final Map<MethodEntity, DuplicationList> results = new LinkedHashMap<MethodEntity, DuplicationList>();

	public SuffixTreeProcessor(GroupEntity operations, IProgressIncrement progress) {
		// an operation listed twice would otherwise look like a copy of itself
		this.methods = new ArrayList<AbstractEntityInterface>(
				new LinkedHashSet<AbstractEntityInterface>(operations.getElements()));
		this.progress = progress;
	}

	/**
	 * Searches operations whose text is already at hand, without reading the model's files.
	 */
	SuffixTreeProcessor(List<MethodEntity> entities) {
		this.methods = null;
		this.progress = null;
		this.entities = new ArrayList<MethodEntity>(entities);
	}

	public int getNumberOfEntities() {
		return methods != null ? methods.size() : entities.size();
	}

	public void setParams(Parameters params) {
		this.params = params;
	}

	public void run() {
		results.clear();
		if (methods != null) {
			entities = new ArrayList<MethodEntity>(methods.size());
			// Each file is read once and shared by all its operations. A null text is cached as
			// well.
			Map<File, String> sources = new HashMap<File, String>();
			for (AbstractEntityInterface aMethod : methods) {
				MethodEntity entity = readMethod(aMethod, sources);
				entity.readLines(params.areCommentsIncluded());
				entities.add(entity);
				if (progress != null)
					progress.increment();
			}
		} else {
			for (MethodEntity entity : entities)
				entity.readLines(params.areCommentsIncluded());
		}
		// Every operation gets a list, even an empty one, so attachResultsToMethods replaces old
		// results.
		for (MethodEntity entity : entities)
			results.put(entity, new DuplicationList());

		// One sequence of line ids; position -> (operation, line) through owner and offset.
		Map<String, Integer> ids = new HashMap<String, Integer>();
		List<Boolean> trivial = new ArrayList<Boolean>();
		int length = 0;
		for (MethodEntity entity : entities)
			length += entity.size() + 1;
		final int[] sequence = new int[length];
		final int[] owner = new int[length];
		final int[] offset = new int[length];
		int position = 0;
		for (int e = 0; e < entities.size(); e++) {
			MethodEntity entity = entities.get(e);
			for (int i = 0; i < entity.size(); i++) {
				String line = entity.getLine(i);
				Integer id = ids.get(line);
				if (id == null) {
					// Ids are dense from 0, so they also index trivial and isTrivial.
					id = ids.size();
					ids.put(line, id);
					trivial.add(MethodEntity.isTrivial(line));
				}
				sequence[position] = id;
				owner[position] = e;
				offset[position] = i;
				position++;
			}
			// a separator that occurs once, so no match runs from one operation into the next
			sequence[position] = -1 - e;
			owner[position] = -1;
			offset[position] = -1;
			position++;
		}
		// Only an empty group gets here; otherwise the separators make the sequence non-empty.
		if (length == 0)
			return;

		final boolean[] isTrivial = new boolean[trivial.size()];
		for (int i = 0; i < isTrivial.length; i++)
			isTrivial[i] = trivial.get(i);

		// Exact chunks, grouped by the pair of operations they join.
		final Map<Long, List<int[]>> chunksByPair = new TreeMap<Long, List<int[]>>();
		new SuffixTree(sequence).maximalRepeats(params.getMinimumExactChunk(), new SuffixTree.RunFilter() {
			public boolean accept(int start, int runLength) {
				for (int i = start; i < start + runLength; i++)
					if (!isTrivial[sequence[i]])
						return true;
				return false;
			}
		}, new SuffixTree.RepeatVisitor() {
			public void repeat(int first, int second, int runLength) {
				int firstOwner = owner[first];
				int secondOwner = owner[second];
				// two copies overlapping inside one operation are a repetition, not a copy
				if (firstOwner == secondOwner && offset[first] + runLength > offset[second])
					return;
				// Runs never include a separator, so owners are non-negative. Since first <
				// second, the first owner is never greater. The TreeMap then visits pairs in
				// operation order.
				Long key = ((long) firstOwner << 32) | secondOwner;
				List<int[]> chunks = chunksByPair.get(key);
				if (chunks == null) {
					chunks = new ArrayList<int[]>();
					chunksByPair.put(key, chunks);
				}
				// A chunk is {line in first, line in second, length}.
				chunks.add(new int[] { offset[first], offset[second], runLength });
			}
		});

		for (Map.Entry<Long, List<int[]>> pair : chunksByPair.entrySet()) {
			MethodEntity first = entities.get((int) (pair.getKey() >>> 32));
			MethodEntity second = entities.get((int) (pair.getKey() & 0xffffffffL));
			for (List<int[]> chain : chain(pair.getValue(), first == second)) {
				int copied = 0;
				for (int[] chunk : chain)
					copied += chunk[2];
				if (copied < params.getMinimumLength())
					continue;
				int[] head = chain.get(0);
				int[] tail = chain.get(chain.size() - 1);
				Duplication duplication = new Duplication(
						new CodeFragment(first, head[0], tail[0] + tail[2] - 1),
						new CodeFragment(second, head[1], tail[1] + tail[2] - 1),
						chain.toArray(new int[chain.size()][]));
				results.get(first).add(duplication);
				// For a self-duplication, both the duplication and its mirror land in the same
				// list.
				results.get(second).add(duplication.createMirror());
			}
		}
	}

	/**
	 * Joins the exact chunks between two operations into chains. Chunks are taken in the order of
	 * their place in the first operation; a chain grows by the chunk that starts after its last
	 * chunk, at most the line bias lines later on both sides (the nearest, then the longest).
	 * Inside one operation, the first copy of a chain must end before the second one begins.
	 */
	private List<List<int[]>> chain(List<int[]> chunks, boolean sameOperation) {
		int bias = Math.max(0, params.getMaximumLineBias());
		int[][] sorted = chunks.toArray(new int[chunks.size()][]);
		Arrays.sort(sorted, new Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				if (a[0] != b[0])
					return a[0] < b[0] ? -1 : 1;
				if (a[1] != b[1])
					return a[1] < b[1] ? -1 : 1;
				// At the same start, longer chunks come first.
				return b[2] - a[2];
			}
		});
		boolean[] used = new boolean[sorted.length];
		List<List<int[]>> chains = new ArrayList<List<int[]>>();
		for (int i = 0; i < sorted.length; i++) {
			if (used[i])
				continue;
			used[i] = true;
			List<int[]> chain = new ArrayList<int[]>();
			chain.add(sorted[i]);
			int secondStart = sorted[i][1];
			int last = i;
			while (true) {
				int endFirst = sorted[last][0] + sorted[last][2] - 1;
				int endSecond = sorted[last][1] + sorted[last][2] - 1;
				int best = -1;
				int bestGap = Integer.MAX_VALUE;
				// Sorted by first start, so the scan stops past the bias window. With endFirst 14
				// and bias 2, starts up to 17 are tried.
				for (int j = last + 1; j < sorted.length && sorted[j][0] <= endFirst + bias + 1; j++) {
					// The next chunk must begin after the last one ends, on both sides.
					if (used[j] || sorted[j][0] <= endFirst || sorted[j][1] <= endSecond)
						continue;
					int gapFirst = sorted[j][0] - endFirst - 1;
					int gapSecond = sorted[j][1] - endSecond - 1;
					if (gapSecond > bias)
						continue;
					// secondStart is where the chain's second copy begins. The first copy may not
					// reach it.
					if (sameOperation && sorted[j][0] + sorted[j][2] - 1 >= secondStart)
						continue;
					int gap = gapFirst + gapSecond;
					if (gap < bestGap || (gap == bestGap && sorted[j][2] > sorted[best][2])) {
						best = j;
						bestGap = gap;
					}
				}
				if (best < 0)
					break;
				used[best] = true;
				chain.add(sorted[best]);
				last = best;
			}
			chains.add(chain);
		}
		return chains;
	}

	/**
	 * Puts each operation's duplications on it as "#DUPLICATION#"; an operation without any gets
	 * an empty list, so results of an earlier search do not linger.
	 */
	public void attachResultsToMethods() {
		for (Map.Entry<MethodEntity, DuplicationList> result : results.entrySet()) {
			AbstractEntityInterface method = result.getKey().getMethod();
			// Only an AbstractEntity can hold the property. Other operations get nothing.
			if (method instanceof AbstractEntity)
				((AbstractEntity) method).putProperty(DUPLICATION_PROPERTY, new ResultEntity(result.getValue()));
		}
	}

	DuplicationList getDuplications(MethodEntity entity) {
		return results.get(entity);
	}

	/**
	 * The text of an operation's file and its declaration range; an operation without a location
	 * or a readable file has no lines.
	 */
	private static MethodEntity readMethod(AbstractEntityInterface method, Map<File, String> sources) {
		// Only a Function has a location to read its body from; other operations get no lines.
		if (!(method instanceof Function))
			return new MethodEntity(method, null, 0, 0);
		Location location = ((Function) method).getLocation();
		if (location == null || location.getFile() == null)
			return new MethodEntity(method, null, 0, 0);
		File file = location.getFile();
		String source;
		if (sources.containsKey(file)) {
			source = sources.get(file);
		} else {
			source = ModelUtil.getSourceCode(file);
			sources.put(file, source);
		}
		return new MethodEntity(method, source, location.getStartChar(), location.getEndChar());
	}
}
