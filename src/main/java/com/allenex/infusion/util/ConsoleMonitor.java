/*
 * Prints a task's progress to standard output as a percentage. beginTask scales the total work to
 * 100, each worked call adds its share and prints the running figure, and done prints completion
 * and resets both counters.
 */
package com.allenex.infusion.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.core.runtime.IProgressMonitor;

public class ConsoleMonitor implements IProgressMonitor {

	private double increment;
	private double current;
	private NumberFormat formatter = new DecimalFormat("#.##");
	
	@Override
	public void worked(int work){
		// With totalWork 8 the increment is 12.5, so worked(2) raises current from 0 to 25 and
		// prints "25%". Totals above 100 are not printed.
		current = current + increment * work;
		if(current <= 100){
			System.out.println(formatter.format(current) + "%");
		}	
	}
	
	public void subTask(String name){
		System.out.println("Subtask:" + name);
	}
	
	@Override
	public void setTaskName(String name){
		System.out.println(name + "...");
	}
	
	public void setCanceled(boolean value){
	}
	
	/**
	 * Cancel requests are ignored, so callers never see a cancelled task.
	 */
	public boolean isCanceled() {
		return false;
	}
	
	public void internalWorked(double work) {
	}

	@Override
	public void done(){
		System.out.println("100 % complete");
		current = 0;
		increment = 0;
	}

	@Override
	public void beginTask(String name, int totalWork){
		current = 0;
		increment = (double) 100 / totalWork;
		System.out.println("Begining task" + ":" + name);
	}
	
	
}
