package com.allenex.metameta.utils;

/**
 * Progress reporting of long tasks (model building, duplication search), independent of the
 * user interface that shows it.
 */
public interface IProgressIncrement {

	/**
	 * totalWork is the number of units the task expects. Increments, including those of children,
	 * report against it.
	 */
	void beginTask(String name, int totalWork);

	void setTaskName(String taskName);

	void increment();

	void increment(int steps);

	int numberOfSteps();

	/**
	 * A progress of noSteps units of this one, reported by its own steps.
	 */
	IProgressIncrement createChild(int noSteps);

	void done();

	/**
	 * The underlying monitor (e.g. an Eclipse IProgressMonitor).
	 */
	Object getObject();
}
