package com.allenex.memoria.core;

import java.util.HashMap;

/**
 * The map type a repository keeps its model elements in, keyed by their handles.
 */
public class ModelElementHashMap<K, V> extends HashMap<K, V>
{
	/**
	 * Kept fixed so that models serialized with this class can still be read back.
	 */
	private static final long serialVersionUID = 6279010245213407916L;
}
