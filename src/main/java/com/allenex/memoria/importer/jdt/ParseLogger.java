/*
 * Lazily created singleton that writes parse problems to in_depth_parse.log in the working
 * directory and counts every logged entry, so exit can add the total as a statistics line. The
 * file is replaced rather than appended to, records are kept from the parent handlers, and every
 * level down to FINEST is recorded.
 */
package com.allenex.memoria.importer.jdt;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class ParseLogger {
	private static Logger logger;
	/**
	 * Counts calls to both log methods, messages as well as exceptions; initialize resets it to
	 * zero.
	 */
	private static int count;
	private static ParseLogger parseLogger;
	
	
	private ParseLogger(){
		initialize();
	}

	public static ParseLogger getParseLogger() {
		if(parseLogger == null){
			parseLogger = new ParseLogger();
		}
		return parseLogger;
	}
	
	public void initialize(){
		count = 0;
		logger = Logger.getLogger(ParseLogger.class.getName());
		try {
			FileHandler handler = new FileHandler("."+File.separator+"in_depth_parse.log", false);
			handler.setFormatter(new SimpleFormatter());
			logger.addHandler(handler);
			logger.setUseParentHandlers(false);
			logger.setLevel(Level.FINEST);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void log(Level level, String message) {
		logger.log(level, message);
		count++;
	}
	
	public void log(String sourceClass, Throwable thrown){
		thrown.printStackTrace();
		// Logger.throwing records at FINER, which the FINEST level lets through; the stack trace
		// also goes to standard error.
		logger.throwing(sourceClass, getMethodName(Thread.currentThread().getStackTrace()), thrown);
		count++;
	}

	// returns the name of the method that called log(...)
	private String getMethodName(StackTraceElement[] e) {
		// With no frame named log in the trace, the loop ends and UNKNOWN is returned.
		boolean doNext = false;
		for (StackTraceElement s : e) {
	        if (doNext) {
	            return s.getMethodName();
	        }
	        doNext  = s.getMethodName().equals("log");
	    }
	    return "UNKNOWN";
	}

	public void exit() {
		logger.log(Level.INFO, "---------------STATISTICS---------------");
		logger.log(Level.INFO, "Total number of exceptions:"+count);
	}
	
}
