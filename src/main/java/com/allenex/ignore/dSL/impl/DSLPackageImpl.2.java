/*
 * Builds the Ecore metamodel for the dSL package and registers it under its namespace URI. init()
 * is the entry point: it reuses or creates the single DSLPackageImpl, then calls
 * createPackageContents, then initializePackageContents, then freezes the package and puts it in
 * the global registry. createPackageContents must run first, because initializePackageContents
 * reaches each feature through getters that read it by position from its class's feature list. The
 * getters return the 17 EClass fields, or a feature picked by its index in the owning class, so
 * those indexes depend on the order of the create calls.
 */
package com.allenex.ignore.dSL.impl;

import com.allenex.ignore.dSL.Being;
import com.allenex.ignore.dSL.Cap;
import com.allenex.ignore.dSL.Cls;
import com.allenex.ignore.dSL.DSLFactory;
import com.allenex.ignore.dSL.DSLPackage;
import com.allenex.ignore.dSL.Entity;
import com.allenex.ignore.dSL.EntityNames;
import com.allenex.ignore.dSL.FilterExpression;
import com.allenex.ignore.dSL.From;
import com.allenex.ignore.dSL.Func;
import com.allenex.ignore.dSL.IgnoreRule;
import com.allenex.ignore.dSL.LeftParan;
import com.allenex.ignore.dSL.Meth;
import com.allenex.ignore.dSL.Mod;
import com.allenex.ignore.dSL.Named;
import com.allenex.ignore.dSL.Op;
import com.allenex.ignore.dSL.Oper;
import com.allenex.ignore.dSL.Pack;
import com.allenex.ignore.dSL.Rules;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DSLPackageImpl extends EPackageImpl implements DSLPackage
{
  /**
   * Each EClass field stays null until createPackageContents fills it, so every getter below
   * returns null, and every feature getter throws NullPointerException, if called before that.
   */
  private EClass rulesEClass = null;

  private EClass ignoreRuleEClass = null;

  private EClass entityEClass = null;

  private EClass packEClass = null;

  private EClass capEClass = null;

  private EClass clsEClass = null;

  private EClass modEClass = null;

  private EClass operEClass = null;

  private EClass methEClass = null;

  private EClass funcEClass = null;

  private EClass fromEClass = null;

  private EClass beingEClass = null;

  private EClass namedEClass = null;

  private EClass leftParanEClass = null;

  private EClass filterExpressionEClass = null;

  private EClass opEClass = null;

  private EClass entityNamesEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private DSLPackageImpl()
  {
    // Passes the namespace URI and the factory singleton to EPackageImpl; the constructor is
    // private so that creation goes through init().
    super("http://www.allenex.com/ignore/DSL", DSLFactory.eINSTANCE);
  }

  /**
   * Static guard shared by every call to init(); once true, init() no longer builds anything and
   * only looks the package up in the registry.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this
   * model, or returns the registered package if that was already done.
   * <p>Invocation of this method will not affect any packages that have
   * already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static DSLPackage init()
  {
    // Later calls return whatever the global registry holds for this URI, which is the instance
    // put there at the end of the first call.
    if (isInited) return (DSLPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.allenex.com/ignore/DSL");

    // Obtain or create and register package
    DSLPackageImpl theDSLPackage = (DSLPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.allenex.com/ignore/DSL") instanceof DSLPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.allenex.com/ignore/DSL") : new DSLPackageImpl());

    // Set before the contents are built, so a call to init() made while this one is still building
    // returns at the first line instead of starting a second build.
    isInited = true;

    // Create package meta-data objects
    theDSLPackage.createPackageContents();

    // Initialize created meta-data
    theDSLPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDSLPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.allenex.com/ignore/DSL", theDSLPackage);
    // By this point the package is frozen and registered, so later lookups by URI find this same
    // fully initialized object.
    return theDSLPackage;
  }

  public EClass getRules()
  {
    return rulesEClass;
  }

  public EReference getRules_Rules()
  {
    // Index 0 is the only feature created on Rules in createPackageContents; the cast holds only
    // while that feature stays a reference.
    return (EReference)rulesEClass.getEStructuralFeatures().get(0);
  }

  public EClass getIgnoreRule()
  {
    return ignoreRuleEClass;
  }

  public EAttribute getIgnoreRule_Id()
  {
    // IgnoreRule features sit in creation order: 0 id, 1 string, 2 entity, 3 filter. Reordering
    // the create calls would make these getters return the wrong feature or throw
    // ClassCastException, for example an attribute cast to EReference.
    return (EAttribute)ignoreRuleEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getIgnoreRule_String()
  {
    return (EAttribute)ignoreRuleEClass.getEStructuralFeatures().get(1);
  }

  public EReference getIgnoreRule_Entity()
  {
    return (EReference)ignoreRuleEClass.getEStructuralFeatures().get(2);
  }

  public EReference getIgnoreRule_Filter()
  {
    return (EReference)ignoreRuleEClass.getEStructuralFeatures().get(3);
  }

  public EClass getEntity()
  {
    return entityEClass;
  }

  public EReference getEntity_Ent()
  {
    return (EReference)entityEClass.getEStructuralFeatures().get(0);
  }

  public EClass getPack()
  {
    return packEClass;
  }

  public EAttribute getPack_E()
  {
    // Pack, Cap, Cls, Mod, Oper, Meth and Func each have exactly one feature, created at index 0
    // as an attribute, so each of their getters reads position 0.
    return (EAttribute)packEClass.getEStructuralFeatures().get(0);
  }

  public EClass getCap()
  {
    return capEClass;
  }

  public EAttribute getCap_E()
  {
    return (EAttribute)capEClass.getEStructuralFeatures().get(0);
  }

  public EClass getCls()
  {
    return clsEClass;
  }

  public EAttribute getCls_E()
  {
    return (EAttribute)clsEClass.getEStructuralFeatures().get(0);
  }

  public EClass getMod()
  {
    return modEClass;
  }

  public EAttribute getMod_E()
  {
    return (EAttribute)modEClass.getEStructuralFeatures().get(0);
  }

  public EClass getOper()
  {
    return operEClass;
  }

  public EAttribute getOper_E()
  {
    return (EAttribute)operEClass.getEStructuralFeatures().get(0);
  }

  public EClass getMeth()
  {
    return methEClass;
  }

  public EAttribute getMeth_E()
  {
    return (EAttribute)methEClass.getEStructuralFeatures().get(0);
  }

  public EClass getFunc()
  {
    return funcEClass;
  }

  public EAttribute getFunc_E()
  {
    return (EAttribute)funcEClass.getEStructuralFeatures().get(0);
  }

  public EClass getFrom()
  {
    return fromEClass;
  }

  public EReference getFrom_EntityNames()
  {
    return (EReference)fromEClass.getEStructuralFeatures().get(0);
  }

  public EClass getBeing()
  {
    return beingEClass;
  }

  public EAttribute getBeing_FilterString()
  {
    return (EAttribute)beingEClass.getEStructuralFeatures().get(0);
  }

  public EClass getNamed()
  {
    return namedEClass;
  }

  public EReference getNamed_EntityNames()
  {
    return (EReference)namedEClass.getEStructuralFeatures().get(0);
  }

  public EClass getLeftParan()
  {
    return leftParanEClass;
  }

  public EReference getLeftParan_LeftOp()
  {
    // LeftParan features sit in creation order: 0 leftOp, 1 op, 2 rightOp; all three are
    // references.
    return (EReference)leftParanEClass.getEStructuralFeatures().get(0);
  }

  public EReference getLeftParan_Op()
  {
    return (EReference)leftParanEClass.getEStructuralFeatures().get(1);
  }

  public EReference getLeftParan_RightOp()
  {
    return (EReference)leftParanEClass.getEStructuralFeatures().get(2);
  }

  public EClass getFilterExpression()
  {
    return filterExpressionEClass;
  }

  public EReference getFilterExpression_PreString()
  {
    return (EReference)filterExpressionEClass.getEStructuralFeatures().get(0);
  }

  public EClass getOp()
  {
    return opEClass;
  }

  public EAttribute getOp_Op()
  {
    return (EAttribute)opEClass.getEStructuralFeatures().get(0);
  }

  public EClass getEntityNames()
  {
    return entityNamesEClass;
  }

  public EAttribute getEntityNames_EntityName()
  {
    // EntityNames has two attributes: index 0 is the single entityName and index 1 is the
    // entityNames list.
    return (EAttribute)entityNamesEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getEntityNames_EntityNames()
  {
    return (EAttribute)entityNamesEClass.getEStructuralFeatures().get(1);
  }

  public DSLFactory getDSLFactory()
  {
    // Casts the factory given to the constructor; it succeeds because that factory is
    // DSLFactory.eINSTANCE.
    return (DSLFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard, so createPackageContents builds the classes only once even if called again
   * directly.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    rulesEClass = createEClass(0);
    // The int given to createEClass is the class ID, and the int given to createEReference or
    // createEAttribute is the feature ID within its class. Each call appends to the owner's
    // feature list, so call order decides the indexes that the getters read; the IDs here match
    // that order.
    createEReference(rulesEClass, 0);

    // IgnoreRule gets two attributes followed by two references, at indexes 0 to 3.
    ignoreRuleEClass = createEClass(1);
    createEAttribute(ignoreRuleEClass, 0);
    createEAttribute(ignoreRuleEClass, 1);
    createEReference(ignoreRuleEClass, 2);
    createEReference(ignoreRuleEClass, 3);

    entityEClass = createEClass(2);
    createEReference(entityEClass, 0);

    packEClass = createEClass(3);
    createEAttribute(packEClass, 0);

    capEClass = createEClass(4);
    createEAttribute(capEClass, 0);

    clsEClass = createEClass(5);
    createEAttribute(clsEClass, 0);

    modEClass = createEClass(6);
    createEAttribute(modEClass, 0);

    operEClass = createEClass(7);
    createEAttribute(operEClass, 0);

    methEClass = createEClass(8);
    createEAttribute(methEClass, 0);

    funcEClass = createEClass(9);
    createEAttribute(funcEClass, 0);

    fromEClass = createEClass(10);
    createEReference(fromEClass, 0);

    beingEClass = createEClass(11);
    createEAttribute(beingEClass, 0);

    namedEClass = createEClass(12);
    createEReference(namedEClass, 0);

    // LeftParan gets three references in the order leftOp, op, rightOp.
    leftParanEClass = createEClass(13);
    createEReference(leftParanEClass, 0);
    createEReference(leftParanEClass, 1);
    createEReference(leftParanEClass, 2);

    filterExpressionEClass = createEClass(14);
    createEReference(filterExpressionEClass, 0);

    opEClass = createEClass(15);
    createEAttribute(opEClass, 0);

    // EntityNames gets two attributes; this is the last class, ID 16, giving 17 classes in all.
    entityNamesEClass = createEClass(16);
    createEAttribute(entityNamesEClass, 0);
    createEAttribute(entityNamesEClass, 1);
  }

  /**
   * Per-instance guard, so names, types and multiplicities are applied only once.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("dSL");
    setNsPrefix("dSL");
    // Uses the same URI as the constructor and the registry key in init(), so lookups by URI and
    // serialized models agree.
    setNsURI("http://www.allenex.com/ignore/DSL");

    // Initialize classes and features
    initEClass(rulesEClass, Rules.class, "Rules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Rules contains any number of IgnoreRule objects: an upper bound of -1 means unbounded, and
    // IS_COMPOSITE makes each rule owned by the Rules object that holds it.
    initEReference(getRules_Rules(), this.getIgnoreRule(), null, "rules", null, 0, -1, Rules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ignoreRuleEClass, IgnoreRule.class, "IgnoreRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // id and string are both optional single EString values; id is not flagged as an ID attribute,
    // so the model does not use it to identify objects.
    initEAttribute(getIgnoreRule_Id(), ecorePackage.getEString(), "id", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getIgnoreRule_String(), ecorePackage.getEString(), "string", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // entity and filter are optional single containments, so an IgnoreRule may lack either one and
    // owns whichever it has.
    initEReference(getIgnoreRule_Entity(), this.getEntity(), null, "entity", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getIgnoreRule_Filter(), this.getFilterExpression(), null, "filter", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // ent is typed as plain EObject, so any model object can be held there as a contained child.
    initEReference(getEntity_Ent(), ecorePackage.getEObject(), null, "ent", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(packEClass, Pack.class, "Pack", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The e attribute on this class and on the six classes after it has the same shape: an
    // optional single EString.
    initEAttribute(getPack_E(), ecorePackage.getEString(), "e", null, 0, 1, Pack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(capEClass, Cap.class, "Cap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getCap_E(), ecorePackage.getEString(), "e", null, 0, 1, Cap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(clsEClass, Cls.class, "Cls", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getCls_E(), ecorePackage.getEString(), "e", null, 0, 1, Cls.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(modEClass, Mod.class, "Mod", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMod_E(), ecorePackage.getEString(), "e", null, 0, 1, Mod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(operEClass, Oper.class, "Oper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOper_E(), ecorePackage.getEString(), "e", null, 0, 1, Oper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(methEClass, Meth.class, "Meth", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMeth_E(), ecorePackage.getEString(), "e", null, 0, 1, Meth.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(funcEClass, Func.class, "Func", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFunc_E(), ecorePackage.getEString(), "e", null, 0, 1, Func.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(fromEClass, From.class, "From", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // From and Named are declared alike: each contains at most one EntityNames object.
    initEReference(getFrom_EntityNames(), this.getEntityNames(), null, "entityNames", null, 0, 1, From.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(beingEClass, Being.class, "Being", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getBeing_FilterString(), ecorePackage.getEString(), "filterString", null, 0, 1, Being.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(namedEClass, Named.class, "Named", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getNamed_EntityNames(), this.getEntityNames(), null, "entityNames", null, 0, 1, Named.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(leftParanEClass, LeftParan.class, "LeftParan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // leftOp and rightOp are both typed FilterExpression, with an Op between them. Because
    // FilterExpression's own preString reference accepts any EObject, filter expressions can nest.
    initEReference(getLeftParan_LeftOp(), this.getFilterExpression(), null, "leftOp", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLeftParan_Op(), this.getOp(), null, "op", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLeftParan_RightOp(), this.getFilterExpression(), null, "rightOp", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(filterExpressionEClass, FilterExpression.class, "FilterExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // preString is a containment reference to any EObject, not a string attribute, whatever its
    // name suggests.
    initEReference(getFilterExpression_PreString(), ecorePackage.getEObject(), null, "preString", null, 0, 1, FilterExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(opEClass, Op.class, "Op", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOp_Op(), ecorePackage.getEString(), "op", null, 0, 1, Op.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(entityNamesEClass, EntityNames.class, "EntityNames", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getEntityNames_EntityName(), ecorePackage.getEString(), "entityName", null, 0, 1, EntityNames.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // entityNames is unbounded and not unique, so the list can hold any number of strings,
    // including repeats. entityName beside it holds at most one; createResource then gives the
    // package its own resource at the same URI.
    initEAttribute(getEntityNames_EntityNames(), ecorePackage.getEString(), "entityNames", null, 0, -1, EntityNames.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource("http://www.allenex.com/ignore/DSL");
  }

} //DSLPackageImpl
