package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Response for a class. The response set of a class includes the set of local
 * methods of the class and the set of model operations called by
 * the local methods.
 */
public class RFC
		extends PropertyComputer
{
	private static final long serialVersionUID = 7882488340962520821L;

    public RFC()
	{
		super("RFC", "Response for a class", "class", "numerical");
	}
	
	public ResultEntity compute( AbstractEntityInterface anEntity )
	{
        GroupEntity methodGroup = anEntity.getGroup("method group");
        // distinct() counts a method once even when it is both local and called. For example, 4
        // methods calling 3 operations, one of which is local, give 6.
        return new ResultEntity(
                methodGroup.union(methodGroup.getGroup("outgoing called model operations")).distinct().size());
    }
}
