/*
 * Appends to an HTML report up to three linked hints about a class's cohesion: regular attributes
 * that no operation accesses, attributes accessed by exactly one of the given methods, and given
 * methods that access no internal data. Each hint is added only when its group is non-empty. The
 * return value of every link/append chain replaces result, so callers must use the returned
 * HTMLString.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.Iterator;

public class CohesionUtil {
	
	public static HTMLString attributeCohesion(AbstractEntityInterface aClass, ILinkVisitor linkVisitor, HTMLString result, GroupEntity methodGroup)
	{
		
		GroupEntity regularAttributeGroup =	aClass.getGroup("regular attributes");

		GroupEntity notUsedAttributes = new GroupEntity(new ArrayList());
		
		ArrayList elements2 = regularAttributeGroup.getElements();
		for(Iterator iter = elements2.iterator(); iter.hasNext();)
		{
			AbstractEntityInterface object = (AbstractEntityInterface) iter.next();

			GroupEntity group2 = object.getGroup("incoming accessing model operations");
			if(group2.size()==0)
			{
				notUsedAttributes.add(object);
			}
		}
		
		if(notUsedAttributes.size()>0)
		{
			result = result.link(new HTMLString("Inspect ").append(HTMLString.bold("Unused Attributes ")), notUsedAttributes, null, "Unused attributes", linkVisitor)
			.append(" of this class i.e., attributes that don't seem to be accessed by the methods of the class, and which could be ").
			append(HTMLString.bold("potentially removed.")).newline();
		}
		

		GroupEntity onceUsedAttributes = new GroupEntity(new ArrayList());
		
		// This is a second pass over the same attribute list. An attribute with zero accesses in
		// the first pass can never qualify here, so the two attribute hints never share an
		// attribute.
		for(Iterator iter = elements2.iterator(); iter.hasNext();)
		{
			AbstractEntityInterface object = (AbstractEntityInterface) iter.next();

			GroupEntity incomingAccesses = object.getGroup("incoming accessing model operations");
			// Both conditions are needed. An attribute read by one method of another class has one
			// incoming access but an empty intersection with methodGroup, so it is not listed as
			// temporary.
			if(incomingAccesses.size()==1  &&  (incomingAccesses.intersect(methodGroup).size()==1))	  
			{
				onceUsedAttributes.add(object);
			}
		}
		
		if(onceUsedAttributes.size()>0)
		{
			result = result.link(new HTMLString("Inspect the ").append(HTMLString.bold("Temporary Attributes ")), onceUsedAttributes, null, "Temporary Attributes ", linkVisitor)
			.append(" of this class i.e., attributes that seem to be accessed by a single method of the class, and which could be ").
			append(HTMLString.bold("potentially transformed into local variables.")).newline();
		}

		// Only the methods passed in are checked, not a method group fetched from aClass, so the
		// caller decides which operations the third hint covers.
		ArrayList methodsList = methodGroup.getElements();
		
		GroupEntity nonUersOfLocalData = new GroupEntity(new ArrayList());
		
		for(Iterator iter = methodsList.iterator(); iter.hasNext();)
		{
			AbstractEntityInterface object = (AbstractEntityInterface) iter.next();

			GroupEntity internalDataAccessed = object.getGroup("internal data accessed");
			if(internalDataAccessed.size()==0)
			{
				nonUersOfLocalData.add(object);
			}
		}
		
		if(nonUersOfLocalData.size()>0)
		{
			result = result.link(new HTMLString("Inspect the ").append(HTMLString.bold("Operations that don't Use Local Data"))
					           ,nonUersOfLocalData, null, "Operations that do not Use Local Data", linkVisitor).
			append(", to understand why they don't depend on the data of this class, as this affects cohesion.").newline();
		}

		
		
		return result;
	}

}
