/*
 * Ties the numerical NAS class property to the NewlyAddedServices group through basedOnGroup; no
 * compute method is overridden here.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Added Services.
 */
public class NAS extends PropertyComputer
{
    public NAS()
    {
        super("NAS", "Number of Added Services [inheritance]", "class", "numerical");
        basedOnGroup(new NewlyAddedServices());
    }
}
