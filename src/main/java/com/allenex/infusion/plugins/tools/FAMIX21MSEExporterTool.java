/*
 * Writes a com.allenex.memoria.core.System entity to a file through FAMIX21MSEExporter.
 * runEntityTool ignores any other entity and reads the output path from its argument list. It
 * opens a UTF-8 buffered writer on that file, passes the writer to the exporter built by exporter,
 * and then closes it.
 */
package com.allenex.infusion.plugins.tools;

import com.allenex.infusion.util.FAMIX21MSEExporter;
import com.allenex.infusion.util.MSEExporter;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.tools.ImplementationEntityTool;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * MSEExporterTool
 *
 */
public class FAMIX21MSEExporterTool implements ImplementationEntityTool {

	/**
	 * Run.
	 *
	 * @param abstractEntityInterface
	 *            the abstract entity interface
	 * @param args
	 *            the filename as ArrayList&lt;String&gt;
	 */
	@Override
	public void runEntityTool(final AbstractEntityInterface abstractEntityInterface, final Object args) {

		if (!(abstractEntityInterface instanceof com.allenex.memoria.core.System)) {
			return;
		}

		final com.allenex.memoria.core.System aSystem = (com.allenex.memoria.core.System) abstractEntityInterface;
		// args must be an ArrayList whose element 0 is the output path. A null args gets through
		// the cast and fails with NullPointerException at get(0), and any later elements are
		// ignored.
		@SuppressWarnings("unchecked")
		final ArrayList<String> senders = (ArrayList<String>) args;

		final File outputFile = new File(senders.get(0));

		try {
			final Writer out = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(outputFile), "UTF8"));
			exporter(aSystem).exportToStream(out);
			out.close();
		} catch (final FileNotFoundException e) {
			// runEntityTool declares no checked exceptions, so a path that cannot be opened is
			// rethrown unchecked with only its message.
			throw new RuntimeException(e.getMessage());
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is the only place that picks the exporter class. FAMIX30MSEExporterTool has the same
	 * body with FAMIX30MSEExporter here.
	 */
	private MSEExporter exporter(final com.allenex.memoria.core.System aSystem) {
		return new FAMIX21MSEExporter(aSystem);
	}
}
