/*
 * Saves the shared DefaultModelRepository to a file with Java object serialization and reads it
 * back. Loading installs the read repository as the default, then restores its system and ignored
 * elements. The imported System is the model type, so console output names java.lang.System in
 * full. Failures are printed, not thrown.
 */
package com.allenex.infusion.util;

import com.allenex.memoria.core.System;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtil {

	public static void serializeToFile(File serialized, System system, boolean isDemoSystem) {
		try {
			// getParentFile is null for a bare file name such as "cache.ser", so mkdirs is
			// skipped.
			if (serialized.getParentFile() != null)
				serialized.getParentFile().mkdirs();
			serialized.createNewFile();
			ObjectOutputStream serout = new ObjectOutputStream(
					new FileOutputStream(serialized));
			DefaultModelRepository modelRepository = DefaultModelRepository.getModelRepository();
			// The demo flag is set only while writing, so the stored copy carries it, then it is
			// cleared on the live repository.
			modelRepository.setDemoSystem(isDemoSystem);
			serout.writeObject(modelRepository);
			serout.close();
			modelRepository.setDemoSystem(false);
		} catch (IOException e) {
			java.lang.System.err.println("ERROR: Unable to create the cache !");
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	public static System loadFromFile(File serialized) {
		try {

			ObjectInputStream serin = new ObjectInputStream(new FileInputStream(
					serialized));
			DefaultModelRepository defaultModelRep = (DefaultModelRepository)serin.readObject();
			// The loaded repository becomes the default before its system is restored.
			DefaultModelRepository.setDefaultModelRepository(defaultModelRep);
			defaultModelRep.getSystem().restore();
			serin.close();

			defaultModelRep.restoreIgnoredElements();

			return defaultModelRep.getSystem();

		} catch (IOException e) {
			java.lang.System.err.println("ERROR: Unable to load from cache !");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			java.lang.System.err.println("ERROR: Unable to load from cache !");
			e.printStackTrace();
		}

		// Reached only after an I/O or class-lookup failure, so callers must handle null.
		return null;
	}

}
