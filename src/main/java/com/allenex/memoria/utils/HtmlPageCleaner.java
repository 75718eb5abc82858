package com.allenex.memoria.utils;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.utils.html.HTMLPage;

/**
 * Keeps the rendered pages in step with the design flaws: when they change (a flaw is ignored, a
 * rules file is applied), the kept pages and the results they were rendered from are dropped, so
 * that both are computed again.
 */
public final class HtmlPageCleaner {

	private HtmlPageCleaner() {
	}

	/**
	 * Drops every kept page and the kept results of every entity.
	 */
	public static void cleanAll() {
		// Results and pages are dropped together, so that no page is shown from results that no
		// longer hold.
		AbstractEntity.clearAllDictionaries();
		HTMLPage.cleanCachedPages();
	}

	/**
	 * Starts afresh for a new model: the pages of the previous one are dropped.
	 */
	public static void reinitializeThePageCleaner() {
		// Unlike cleanAll, the kept results of entities are left in place.
		HTMLPage.cleanCachedPages();
	}
}
