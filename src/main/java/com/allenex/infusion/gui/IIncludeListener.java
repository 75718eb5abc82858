package com.allenex.infusion.gui;

import java.util.List;

/**
 * Callback that receives the full list of include paths after they change.
 */
public interface IIncludeListener {
	public void modified(List<String> includes);
}
