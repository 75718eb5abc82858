/*
 * Declares nothing; a class implementing it gains only this interface type.
 */
package com.allenex.metameta.abstractions.plugins;

public interface PropertyConstants {
}
