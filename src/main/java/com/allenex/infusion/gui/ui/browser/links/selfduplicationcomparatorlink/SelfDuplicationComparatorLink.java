/*
 * An entity-bound link that carries two ranges, each given as a start and an end. On execution it
 * passes the referred entity and the four bounds to each registered listener's self-duplication
 * comparator callback. Visitors implementing ISelfDuplicationComparatorLinkVisitor get a typed
 * visit, and others fall back to the superclass.
 */
package com.allenex.infusion.gui.ui.browser.links.selfduplicationcomparatorlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class SelfDuplicationComparatorLink extends LinkWithEntity {

	/**
	 * Boxed bounds of the first and second range. This class does not check that a start comes
	 * before its end or that values are non-null.
	 */
	private final Long firstStart;
	private final Long firstEnd;
	private final Long secondStart;
	private final Long secondEnd;

	public SelfDuplicationComparatorLink(AbstractEntityInterface referenceEntity, Long firstStart, Long firstEnd, Long secondStart, Long secondEnd) {
		super(referenceEntity);
		this.firstStart = firstStart;
		this.firstEnd = firstEnd;
		this.secondStart = secondStart;
		this.secondEnd = secondEnd;
	}

	@Override
	public String descriptor() {
		// Example: bounds 10, 20, 40 and 50 give "SelfDuplicationComparatorLink_10_20_40_50". A
		// null bound prints as "null".
		return this.getClass().getSimpleName() + "_" + firstStart + "_" + firstEnd + "_" + secondStart + "_" + secondEnd;
	}
	
	@Override
	public void execute() {
		for (ILinkExecutedListener listener : linkExecutedListeners) {
			listener.selfDuplicationComparatorLinkExecuted(referedEntity, firstStart, firstEnd, secondStart, secondEnd);
		}
	}

	@Override
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {

		if (!(linkVisitor instanceof ISelfDuplicationComparatorLinkVisitor)) {
			return super.visitLink(linkVisitor);
		}

		return ((ISelfDuplicationComparatorLinkVisitor) linkVisitor).visit(this);
	}

}
