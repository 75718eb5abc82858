/*
 * The two outcomes that a load listener receives: success or failure.
 */
package com.allenex.infusion.gui.loadlistener;

public enum Status {OK, ERROR}
