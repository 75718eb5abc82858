/*
 * Writes parse problems to one log file through java.util.logging and counts every entry, so exit
 * can report the total. One shared instance is created lazily by getParseLogger.
 */
package com.allenex.infusion.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class ParseLogger {

	private static Logger logger;
	private static int count;
	private static ParseLogger parseLogger = null;

	private ParseLogger() {
		super();
		initialize();
	}


	public static ParseLogger getParseLogger(){
		if(parseLogger == null)
			parseLogger = new ParseLogger();
		return parseLogger;
	}


	/**
	 * Resets the count and adds a handler that overwrites the log file (append is false). Parent
	 * handlers are turned off so entries go only to the file, and FINEST lets every level through.
	 * A second call adds another handler to the same named logger.
	 */
	public void initialize() {
		ParseLogger.count = 0;
		logger = Logger.getLogger(ParseLogger.class.getName());
		FileHandler fh;
		try {
			// This block configure the logger with handler and formatter
			fh = new FileHandler("." + File.separator + "in_depth_parse.log",false);
			fh.setFormatter(new SimpleFormatter());
			logger.addHandler(fh);
			logger.setUseParentHandlers(false);
			logger.setLevel(Level.FINEST);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void log(Level level,String message) {
		logger.log(level,message);
		count++;
	}


	/**
	 * Also prints the trace to standard error, and counts the entry like the other log.
	 */
	public void log(String sourceClass,Throwable thrown) {
		thrown.printStackTrace();

		logger.throwing(sourceClass,getMethodName(Thread.currentThread().getStackTrace()), thrown);
		count++;
	}

	/**
	 * Returns the frame right after the first one named log, which is log's caller. For example,
	 * frames getStackTrace, log, parseFile yield parseFile.
	 */
	private String getMethodName(StackTraceElement[] e) {
		boolean doNext = false;
		for (StackTraceElement s : e) {
			if(doNext)
				return s.getMethodName();
			doNext = s.getMethodName().equals("log") ;
		}
		return "UNKNOWN";
	}


	public void exit(){
		logger.log(Level.INFO,"---------------STATISTICS---------------");
		logger.log(Level.INFO,"Total number of exceptions:"+count);
	}
}
