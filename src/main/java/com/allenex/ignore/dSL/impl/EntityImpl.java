/*
 * Holds the one containment reference ent of an Entity. setEnt detaches the old child and attaches
 * the new one through eInverseRemove and eInverseAdd, updates the field in basicSetEnt, and
 * dispatches all collected notifications as one chain. The reflective methods route feature ID 0
 * to these members and pass any other ID to the superclass.
 */
package com.allenex.ignore.dSL.impl;

import com.allenex.ignore.dSL.DSLPackage;
import com.allenex.ignore.dSL.Entity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.allenex.ignore.dSL.impl.EntityImpl#getEnt <em>Ent</em>}</li>
 * </ul>
 */
public class EntityImpl extends MinimalEObjectImpl.Container implements Entity
{
  /**
   * The cached value of the '{@link #getEnt() <em>Ent</em>}' containment reference.
   * @see #getEnt()
   */
  protected EObject ent;

  protected EntityImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // Ties each instance to the Entity class that DSLPackage publishes as a literal, so reflective
    // access finds the ent feature at ID 0.
    return DSLPackage.Literals.ENTITY;
  }

  public EObject getEnt()
  {
    return ent;
  }

  /**
   * Changes only the field and never touches the child's container link; it adds a SET
   * notification for feature 0 to msgs, or starts a chain when msgs is null, and the caller must
   * dispatch it.
   */
  public NotificationChain basicSetEnt(EObject newEnt, NotificationChain msgs)
  {
    EObject oldEnt = ent;
    ent = newEnt;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldEnt, newEnt);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setEnt(EObject newEnt)
  {
    // Compares by identity; setting the same object again skips inverse updates and only sends a
    // SET whose old and new values are equal.
    if (newEnt != ent)
    {
      NotificationChain msgs = null;
      // EOPPOSITE_FEATURE_BASE with feature 0 tells each child that this object is its container
      // through ent, so the old child is released and the new one is attached here.
      if (ent != null)
        msgs = ((InternalEObject)ent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
      if (newEnt != null)
        msgs = ((InternalEObject)newEnt).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
      msgs = basicSetEnt(newEnt, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, newEnt, newEnt));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        // Called when the child is being removed from this container, so it clears the field
        // without starting another inverse update.
        return basicSetEnt(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getEnt();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        setEnt((EObject)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        setEnt((EObject)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        // Set means non-null, so after eUnset, which calls setEnt(null), this returns false.
        return ent != null;
    }
    return super.eIsSet(featureID);
  }

} //EntityImpl
