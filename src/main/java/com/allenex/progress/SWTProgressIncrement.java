/*
 * Adapts an Eclipse IProgressMonitor to the IProgressIncrement interface by forwarding task names
 * and work ticks. It records the total from beginTask so callers can query it. Children wrap the
 * same monitor in a SubProgressMonitor.
 */
package com.allenex.progress;

import com.allenex.metameta.utils.IProgressIncrement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

public class SWTProgressIncrement implements IProgressIncrement
{
   private final IProgressMonitor progressMonitor;
   /**
    * Stays 0 until beginTask is called, so numberOfSteps reports 0 before then.
    */
   private int totalWork = 0;


   public SWTProgressIncrement(IProgressMonitor progressMonitor)
   {
      this.progressMonitor = progressMonitor;
   }

   @Override
   public void beginTask(String name, int totalWork)
   {
      this.totalWork  = totalWork;
      progressMonitor.setTaskName(name);
      // The name is set twice: once directly and once through beginTask.
      progressMonitor.beginTask(name, totalWork);
   }

   @Override
   public void increment()
   {
      progressMonitor.worked(1);
   }

   @Override
   public Object getObject()
   {
      return progressMonitor;
   }

   @Override
   public void done()
   {
      progressMonitor.done();
   }

   @Override
   public IProgressIncrement createChild(int noSteps)
   {
      // The child's full range of work counts as noSteps ticks of this monitor. For example,
      // noSteps 5 advances the parent by 5 when the child finishes.
      SubProgressMonitor subProgressMonitor = new SubProgressMonitor(progressMonitor, noSteps);
      return new SWTProgressIncrement(subProgressMonitor);
   }

   @Override
   public void setTaskName(String taskName)
   {
      progressMonitor.setTaskName(taskName);;
   }

   @Override
   public int numberOfSteps()
   {
      return this.totalWork;
   }

   @Override
   public void increment(int steps)
   {
      progressMonitor.worked(steps);;
   }

}
