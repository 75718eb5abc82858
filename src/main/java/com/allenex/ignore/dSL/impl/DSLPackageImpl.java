/*
 * Defines and registers the EMF metamodel for an ignore-rule language: seventeen EClasses with
 * their attributes and containment references, published under one namespace URI. init() builds
 * the package once, in a fixed order: it reuses or constructs an instance, creates the bare
 * classes and features, fills in names, types and multiplicities, freezes the package and puts it
 * in the global EPackage registry. The feature getters fetch features by position in each class's
 * feature list, so they depend on the order in which createPackageContents adds them. The model is
 * a containment tree: Rules holds IgnoreRules, each with an optional Entity and FilterExpression,
 * and LeftParan nests FilterExpressions around an Op.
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
   * Each of the seventeen EClass fields stays null until createPackageContents assigns it, so
   * every getClass-style getter returns null and every feature getter throws a
   * NullPointerException if called before that step.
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
   * Creates an instance of the model <b>Package</b> for the package namespace URI.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see #init()
   */
  private DSLPackageImpl()
  {
    // The namespace URI given here must be the same string init uses as the registry key and
    // initializePackageContents sets with setNsURI; otherwise lookups by URI would not find this
    // package.
    super("http://www.allenex.com/ignore/DSL", DSLFactory.eINSTANCE);
  }

  /**
   * Static, so it is shared by all instances; once true, init skips all building and only consults
   * the registry.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model.
   * <p>Invocation of this method will not affect a package that has
   * already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static DSLPackage init()
  {
    // On any call after the first, the package is not rebuilt; whatever the global registry holds
    // under the namespace URI is cast and returned.
    if (isInited) return (DSLPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.allenex.com/ignore/DSL");

    // Obtain or create and register package
    DSLPackageImpl theDSLPackage = (DSLPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.allenex.com/ignore/DSL") instanceof DSLPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.allenex.com/ignore/DSL") : new DSLPackageImpl());

    // The flag is set before the contents are built, so a nested call to init during creation
    // takes the early-return path instead of starting a second build.
    isInited = true;

    // Create package meta-data objects
    theDSLPackage.createPackageContents();

    // Initialize created meta-data
    theDSLPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDSLPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.allenex.com/ignore/DSL", theDSLPackage);
    // Before returning, the instance has been created, initialized, frozen and registered, in that
    // order; initialization needs the classes that creation made, and freezing comes after both so
    // the metamodel cannot change later.
    return theDSLPackage;
  }


  public EClass getRules()
  {
    return rulesEClass;
  }

  public EReference getRules_Rules()
  {
    // Index 0 is the single reference added by createEReference(rulesEClass, 0); each getter's
    // index must stay in step with the add order in createPackageContents.
    return (EReference)rulesEClass.getEStructuralFeatures().get(0);
  }

  public EClass getIgnoreRule()
  {
    return ignoreRuleEClass;
  }

  public EAttribute getIgnoreRule_Id()
  {
    // IgnoreRule's features are added as id (0), string (1), entity (2) and filter (3), so the
    // cast to EAttribute here and EReference at indices 2 and 3 matches the kind created for each
    // position.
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
    // Entity has one feature, a reference, so index 0 is cast to EReference.
    return (EReference)entityEClass.getEStructuralFeatures().get(0);
  }

  public EClass getPack()
  {
    return packEClass;
  }

  public EAttribute getPack_E()
  {
    // Pack, Cap, Cls, Mod, Oper, Meth and Func each hold a single string attribute named e at
    // index 0, and their getters follow the same pattern.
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
    // From, like Named further down, has a single containment reference to EntityNames at index 0.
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
    // LeftParan's three references are added as 0, 1, 2 and read here as leftOp, op and rightOp
    // respectively.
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
    return (EAttribute)entityNamesEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getEntityNames_EntityNames()
  {
    // EntityNames has two attributes: the single entityName at index 0 and the list entityNames at
    // index 1.
    return (EAttribute)entityNamesEClass.getEStructuralFeatures().get(1);
  }

  public DSLFactory getDSLFactory()
  {
    // Returns the factory given to the constructor, cast to the typed DSLFactory interface.
    return (DSLFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard, separate from the static isInited, so calling createPackageContents
   * directly a second time leaves the existing classes in place.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no effect on any invocation but its first.
   */
  public void createPackageContents()
  {
    // Returning early on later calls keeps the EClass fields from being replaced by fresh,
    // uninitialized classes.
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    rulesEClass = createEClass(0);
    // The number passed to createEClass is the class id and increases by one per class from 0 to
    // 16; the number passed to createEReference or createEAttribute is the feature id within that
    // class, and features are appended in call order.
    createEReference(rulesEClass, 0);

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

    leftParanEClass = createEClass(13);
    // Three references, so getLeftParan_LeftOp, getLeftParan_Op and getLeftParan_RightOp can read
    // positions 0, 1 and 2.
    createEReference(leftParanEClass, 0);
    createEReference(leftParanEClass, 1);
    createEReference(leftParanEClass, 2);

    filterExpressionEClass = createEClass(14);
    createEReference(filterExpressionEClass, 0);

    opEClass = createEClass(15);
    createEAttribute(opEClass, 0);

    entityNamesEClass = createEClass(16);
    // Both attributes of EntityNames are created here; the second becomes the many-valued
    // entityNames list in initializePackageContents.
    createEAttribute(entityNamesEClass, 0);
    createEAttribute(entityNamesEClass, 1);
  }

  /**
   * Guards initializePackageContents the same way isCreated guards createPackageContents.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no effect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    // This step requires createPackageContents to have run first, since every initEClass and
    // initEReference call below reads the EClass fields and feature getters it populates.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("dSL");
    // Prefix and URI are set to the same strings used at construction and registration, so the
    // package serializes and resolves under one identity.
    setNsPrefix("dSL");
    setNsURI("http://www.allenex.com/ignore/DSL");

    // Initialize classes and features
    initEClass(rulesEClass, Rules.class, "Rules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Upper bound -1 makes rules an unbounded ordered list; IS_COMPOSITE means each IgnoreRule is
    // contained by its Rules, and with IS_UNIQUE the same rule object cannot appear twice.
    initEReference(getRules_Rules(), this.getIgnoreRule(), null, "rules", null, 0, -1, Rules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ignoreRuleEClass, IgnoreRule.class, "IgnoreRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Despite its name, id is passed !IS_ID, so EMF does not treat it as an object identifier; it
    // is an ordinary optional string (0..1).
    initEAttribute(getIgnoreRule_Id(), ecorePackage.getEString(), "id", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getIgnoreRule_String(), ecorePackage.getEString(), "string", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Entity and filter are both optional single containments, so an IgnoreRule may carry either,
    // both or neither.
    initEReference(getIgnoreRule_Entity(), this.getEntity(), null, "entity", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getIgnoreRule_Filter(), this.getFilterExpression(), null, "filter", null, 0, 1, IgnoreRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // ent is typed as plain EObject, so any model object can be contained here; the type system
    // does not narrow it to a specific class.
    initEReference(getEntity_Ent(), ecorePackage.getEObject(), null, "ent", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(packEClass, Pack.class, "Pack", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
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
    // From and Named each contain an optional EntityNames, and being composite, one EntityNames
    // object can sit under only one container at a time.
    initEReference(getFrom_EntityNames(), this.getEntityNames(), null, "entityNames", null, 0, 1, From.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(beingEClass, Being.class, "Being", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // filterString is an optional single string on Being.
    initEAttribute(getBeing_FilterString(), ecorePackage.getEString(), "filterString", null, 0, 1, Being.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(namedEClass, Named.class, "Named", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getNamed_EntityNames(), this.getEntityNames(), null, "entityNames", null, 0, 1, Named.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(leftParanEClass, LeftParan.class, "LeftParan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // leftOp and rightOp are both FilterExpression containments, so a LeftParan can hold further
    // filter expressions on each side with an Op between them, giving a nested tree of filters.
    initEReference(getLeftParan_LeftOp(), this.getFilterExpression(), null, "leftOp", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLeftParan_Op(), this.getOp(), null, "op", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLeftParan_RightOp(), this.getFilterExpression(), null, "rightOp", null, 0, 1, LeftParan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(filterExpressionEClass, FilterExpression.class, "FilterExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // preString is typed as plain EObject, so it can contain any model object, as with Entity's
    // ent.
    initEReference(getFilterExpression_PreString(), ecorePackage.getEObject(), null, "preString", null, 0, 1, FilterExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(opEClass, Op.class, "Op", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The Op class carries its operator as a single optional string attribute, also named op.
    initEAttribute(getOp_Op(), ecorePackage.getEString(), "op", null, 0, 1, Op.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(entityNamesEClass, EntityNames.class, "EntityNames", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getEntityNames_EntityName(), ecorePackage.getEString(), "entityName", null, 0, 1, EntityNames.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // entityNames is the one attribute with upper bound -1 and !IS_UNIQUE, so the list keeps order
    // and may hold the same string more than once; the createResource call after it attaches the
    // package to a resource under the namespace URI.
    initEAttribute(getEntityNames_EntityNames(), ecorePackage.getEString(), "entityNames", null, 0, -1, EntityNames.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource("http://www.allenex.com/ignore/DSL");
  }

} //DSLPackageImpl
