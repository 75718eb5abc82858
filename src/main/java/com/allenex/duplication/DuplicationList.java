package com.allenex.duplication;

import java.util.ArrayList;

/**
 * The duplications of one method or function, kept on it under the property "#DUPLICATION#". In
 * each entry the reference code lies in that operation and the duplicate code in its partner.
 */
public class DuplicationList extends ArrayList<Duplication> {

	/**
	 * Kept fixed so stored lists still read back after changes to this class.
	 */
	private static final long serialVersionUID = -2969419823402216338L;
}
