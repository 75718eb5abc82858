package com.allenex.infusion.wizard.subsystems;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Named group of folder elements that sets or clears each element's back-reference to its
 * container as the set changes.
 */
public class Subsystem implements Serializable
  {
  private static final long serialVersionUID = 3733843559378886659L;
  private String name;
  // FolderElements in this subsystem
  private final Set<FolderElement> elements;

  public Subsystem(String name)
    {
    this.name = name;
    elements = new HashSet<FolderElement>();
    }

  public String getName()
    {
    return name;
    }

  public String getID()
    {
    // Upper-cased name, so names differing only in case give the same ID.
    return getName().toUpperCase();
    }

  public void rename(String newName)
    {
    name = newName;
    }

  public Set<FolderElement> getElements()
    {
    return elements;
    }

  public void addElement(FolderElement fe)
    {
    // Only overwrites the back-reference; the element stays in the set of any subsystem it was
    // added to earlier.
    fe.setContainerSubsystem(this);
    elements.add(fe);
    }

  public void addElements(Collection<FolderElement> elems)
    {
    for (FolderElement fe : elems)
      {
      fe.setContainerSubsystem(this);
      elements.add(fe);
      }
    }

  public void removeElement(FolderElement fe)
    {
    fe.setContainerSubsystem(null);
    elements.remove(fe);
    }

  public void clearSubsystem()
    {
    // Back-references are cleared before the set is emptied, so no removed element still points
    // here.
    for (FolderElement fe : elements)
      {
      fe.setContainerSubsystem(null);
      }
    elements.clear();
    }
  }
