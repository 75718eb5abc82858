package com.allenex.infusion.metamodel;

import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.core.System;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

/**
 * Encapsulates the knowledge about IDs to support model based addressing
 *
 */
public class Address
{
  /**
   * Build the hardcoded id for the main system model element.
   *
   * @returns the hardcoded id for the main system model element.
   */
  static public Long buildForRoot()
  {
    return 0L;
  }

  /**
   * Build the hardcoded id for the main system model element.
   *
   * @returns the hardcoded id for the main system model element.
   */
  static public Long buildFor(final System system)
  {
    return buildForRoot();
  }

  /**
   * Build the id for the specified non main system model element.
   *
   * @returns the id for the specified non main system model element.
   */
  static public Long buildFor(final AbstractEntityInterface anEntity)
  {
    try
    {
      // The System check comes first so the main system always gets the root id 0, never its own
      // element id.
      if( anEntity instanceof System )
        return buildForRoot();
      if( anEntity instanceof ModelElement )
        return ((ModelElement) anEntity).getElementID();
      // Entities that are neither model elements nor groups have no address and get null.
      if ( !(anEntity instanceof GroupEntity) )
        return null;
      return ((GroupEntity) anEntity).getGroupID();
    } catch( final IllegalArgumentException e )
    {
      // Both caught exceptions are only printed, and the caller gets null as for an unknown
      // entity.
      e.printStackTrace();
    } catch( final SecurityException e )
    {
      e.printStackTrace();
    }
    return null;
  }
}
