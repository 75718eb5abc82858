/*
 * Builds Graph objects from entity groups by filling an AdjacencyList with Node wrappers and edges
 * taken from a named relationship. The group-based builder adds one node per entity and an edge to
 * each member of that entity's relationship group; the entity-based overload first picks the
 * group, then delegates to it. The star builder links one center entity to each group member only
 * where the relationship holds in either direction. Edges are added with fresh Node objects, which
 * match the added nodes because Node equality compares the wrapped entity by reference.
 */
package com.allenex.infusion.util.graph;

import com.allenex.memoria.core.Subsystem;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphUtil
  {
  public static Graph buildGraph(GroupEntity entities, String relationship, boolean iFproperty)
      {
      AdjacencyList list = new AdjacencyList();
      Iterator<AbstractEntityInterface> iterator = entities.iterator();

      while (iterator.hasNext())
          {
          AbstractEntityInterface entityWrapper = (AbstractEntityInterface) iterator.next();
          list.addNode(new Node(entityWrapper, iFproperty));
          GroupEntity relatedEntities = entityWrapper.getGroup(relationship);
          Iterator<AbstractEntityInterface> relatedIterator = relatedEntities.iterator();
          while (relatedIterator.hasNext())
              {
              AbstractEntityInterface relatedEntity = (AbstractEntityInterface) relatedIterator.next();
              list.addEdge(new Node(entityWrapper, iFproperty), new Node(relatedEntity, iFproperty));
              }
          }
      Graph graph = new Graph(list);
      return graph;
      }

  /**
   * Defaults the flag to true, so subsystem nodes print their IF value in their labels.
   */
  public static Graph buildGraph(GroupEntity entities, String relationship)
      {
      return buildGraph(entities, relationship, true);
      }

  public static Graph buildGraph(AbstractEntityInterface entity, String belongsTo, String getGroup, String relationship)
      {
      GroupEntity entities;
      // For a system entity the group is filtered, dropping any element named like the unknown
      // subsystem; other entities take the group from their belongsTo parent.
      if (entity.hasEntityType("system"))
          {
          entities = entity.getGroup(getGroup);
          @SuppressWarnings("unchecked")
          ArrayList elements = entities.getElements();		

          entities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
          for (Object object : elements)
              {
              if((((AbstractEntityInterface)object).getName()).compareTo(Subsystem.getunknownSubsystem().getName()) != 0)
                  entities.add((AbstractEntityInterface)object);
              }

          entities = entities.exclude(Subsystem.getunknownSubsystem());

          }
      else
          {
          entities = entity.belongsTo(belongsTo).getGroup(getGroup);
          }

      return buildGraph(entities, relationship);
      }

  public static Graph buildGraph(AbstractEntityInterface theEntity, GroupEntity entities, String relation)
      {
      AdjacencyList list = new AdjacencyList();
      Iterator<AbstractEntityInterface> iterator = entities.iterator();
      Node centerNode;

      centerNode = new Node(theEntity);
      list.addNode(centerNode);

      while (iterator.hasNext())
          {
          AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator.next();
          list.addNode(new Node(anEntity));
          GroupEntity relatedEntities = anEntity.getGroup(relation);
          // Edges are directional: anEntity to center here, center to anEntity below; both may be
          // added for the same pair.
          if (relatedEntities.isInGroup(theEntity))
              {
              list.addEdge(new Node(anEntity), centerNode);
              }
          relatedEntities = theEntity.getGroup(relation);
          if (relatedEntities.isInGroup(anEntity))
              {
              list.addEdge(centerNode, new Node(anEntity));
              }
          }
      Graph graph = new Graph(list);
      return graph;
      }

  }
