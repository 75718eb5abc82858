package lrg.jMondrian.view;

import lrg.jMondrian.view.events.IEvent;

public interface IViewListener {

    /**
     * ViewRenderer.notifyListeners calls this once per registered listener for each event.
     */
    void eventOccured(IEvent anEvent);

    /**
     * Suspend all event handlers until the <code>reset</code> method is called.
     */
    void suspendAll();

    /**
     * Reset suspended events.
     */
    void reset();

    boolean isSuspended();

};
