/*
 * Reports progress as a percentage on standard output. beginTask sets a per-unit step of
 * 100/totalWork, each worked call adds work times that step and prints the running total, and done
 * prints completion and resets both values. Cancellation is never reported.
 */
package com.allenex.infusion.batch;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.core.runtime.IProgressMonitor;

public class ConsoleMonitor implements IProgressMonitor {

	private double increment;
	
	private double current;
	
	private NumberFormat formatter=new DecimalFormat("#.##");
	
	@Override
	public void worked(int work) {
		current+=this.increment*work;
		System.out.println(this.formatter.format(current)+"%");
	}
	
	@Override
	public void subTask(String name) {System.out.println("Subtask:"+name);}
	
	@Override
	public void setTaskName(String name) {
		System.out.println(name+"...");		
	}
	
	@Override
	public void setCanceled(boolean value) {}
	
	@Override
	public boolean isCanceled() {return false;}
	
	@Override
	public void internalWorked(double work) {}
	
	@Override
	public void done() {
		System.out.println("100 % complete");
		current=0;
		increment=0;
	}
	
	@Override
	public void beginTask(String name, int totalWork) {
		current=0;
		// Example: totalWork 8 gives a step of 12.5, so worked(3) prints "37.5%".
		increment=(double)100/totalWork;
		System.out.println("Begining task:"+name);
	}

}
