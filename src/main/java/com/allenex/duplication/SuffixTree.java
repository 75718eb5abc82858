package com.allenex.duplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Suffix tree (Ukkonen's construction) over a sequence of symbols, here the ids of normalized
 * lines. The last symbol must occur nowhere else, so that every suffix ends in a leaf.
 * maximalRepeats lists every pair of positions whose common run is both left- and right-maximal.
 */
class SuffixTree {

	/**
	 * End of every leaf edge: leaves grow with each added symbol, and edgeLength caps them at the
	 * current position.
	 */
	private static final int OPEN = Integer.MAX_VALUE;

	private static final class Node {
		int start;
		int end;
		Node link;
		/** Range of the node's leaves in depth-first order, and its depth in symbols. */
		int low;
		int high;
		final HashMap<Integer, Node> children = new HashMap<Integer, Node>(4);

		Node(int start, int end) {
			this.start = start;
			this.end = end;
		}
	}

	/** Receives each maximal repeat: the run text[first, first+length) equals text[second, ...). */
	interface RepeatVisitor {
		void repeat(int first, int second, int length);
	}

	/** Tells whether the run of the given length at a position is worth reporting at all. */
	interface RunFilter {
		boolean accept(int position, int length);
	}

	private final int[] text;
	private final Node root = new Node(-1, -1);

	private int position = -1;
	private Node activeNode = root;
	private int activeEdge = 0;
	private int activeLength = 0;
	private int remainder = 0;
	private Node needsLink;

	SuffixTree(int[] text) {
		this.text = text;
		for (int i = 0; i < text.length; i++)
			extend();
	}

	private int edgeLength(Node node) {
		// For example, a leaf starting at 3 measures 5 symbols once position is 7.
		return Math.min(node.end, position + 1) - node.start;
	}

	private void addLink(Node node) {
		if (needsLink != null)
			needsLink.link = node;
		needsLink = node;
	}

	private void extend() {
		position++;
		int symbol = text[position];
		// Suffix links join only the nodes made within one extension.
		needsLink = null;
		remainder++;
		while (remainder > 0) {
			// With nothing pending on an edge, the new symbol picks the edge to follow.
			if (activeLength == 0)
				activeEdge = position;
			Node next = activeNode.children.get(text[activeEdge]);
			if (next == null) {
				activeNode.children.put(text[activeEdge], new Node(position, OPEN));
				addLink(activeNode);
			} else {
				int length = edgeLength(next);
				if (activeLength >= length) {
					// walk down to the next node and go on from there
					activeEdge += length;
					activeLength -= length;
					activeNode = next;
					continue;
				}
				// The symbol is already on the edge: the suffixes still pending are implicit, so
				// this extension ends.
				if (text[next.start + activeLength] == symbol) {
					activeLength++;
					addLink(activeNode);
					break;
				}
				Node split = new Node(next.start, next.start + activeLength);
				activeNode.children.put(text[activeEdge], split);
				split.children.put(symbol, new Node(position, OPEN));
				next.start += activeLength;
				split.children.put(text[next.start], next);
				addLink(split);
			}
			remainder--;
			// At the root, the next shorter suffix starts one symbol later.
			if (activeNode == root && activeLength > 0) {
				activeLength--;
				activeEdge = position - remainder + 1;
			} else {
				// Elsewhere the suffix link leads to the next shorter suffix, or the root if there
				// is none.
				activeNode = activeNode.link != null ? activeNode.link : root;
			}
		}
	}

	/**
	 * Reports every pair of positions (first < second) that share a run of at least minimumLength
	 * symbols which can be extended neither to the right nor to the left. Each pair is reported
	 * once, at the node where the two suffixes part. Runs refused by the filter are skipped.
	 */
	void maximalRepeats(int minimumLength, RunFilter filter, RepeatVisitor visitor) {
		int n = text.length;
		// Leaves in depth-first order; each node covers a contiguous range of them.
		int[] leaves = new int[n];
		int leafCount = 0;

		// Iterative depth-first walk: nodes are entered once (children pushed) and left once.
		List<Node> nodeStack = new ArrayList<Node>();
		List<Integer> depthStack = new ArrayList<Integer>();
		List<Boolean> leaving = new ArrayList<Boolean>();

		nodeStack.add(root);
		depthStack.add(0);
		leaving.add(false);
		while (!nodeStack.isEmpty()) {
			int top = nodeStack.size() - 1;
			Node node = nodeStack.remove(top);
			int depth = depthStack.remove(top);
			boolean leave = leaving.remove(top);
			if (node.children.isEmpty()) {
				// a leaf: its suffix starts depth symbols before the end
				node.low = leafCount;
				node.high = leafCount + 1;
				// For example, with n = 10 a leaf at depth 3 is the suffix starting at 7.
				leaves[leafCount++] = n - depth;
				continue;
			}
			if (!leave) {
				node.low = leafCount;
				nodeStack.add(node);
				depthStack.add(depth);
				leaving.add(true);
				for (Node child : node.children.values()) {
					nodeStack.add(child);
					// Leaf edges end at OPEN, so their length is capped at the text's end.
					depthStack.add(depth + Math.min(child.end, n) - child.start);
					leaving.add(false);
				}
				continue;
			}
			node.high = leafCount;
			if (node == root || depth < minimumLength)
				continue;
			// Every leaf under the node starts the same run, so one is enough for the filter.
			int some = leaves[node.low];
			if (filter != null && !filter.accept(some, depth))
				continue;
			List<Node> children = new ArrayList<Node>(node.children.values());
			// Leaves under different children part right after this node, so their common run is
			// right-maximal.
			for (int a = 0; a < children.size(); a++) {
				Node ca = children.get(a);
				for (int b = a + 1; b < children.size(); b++) {
					Node cb = children.get(b);
					for (int i = ca.low; i < ca.high; i++) {
						for (int j = cb.low; j < cb.high; j++) {
							int p = leaves[i];
							int q = leaves[j];
							// left-maximal: the symbols before the two runs differ
							if (p > 0 && q > 0 && text[p - 1] == text[q - 1])
								continue;
							if (p < q)
								visitor.repeat(p, q, depth);
							else
								visitor.repeat(q, p, depth);
						}
					}
				}
			}
		}
	}
}
