package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Is accessor filter based on accesses.
 * A method is an accessor when it is a simple getter or setter of an
 * attribute of its own class, or when it is abstract and all its
 * concrete overriding methods are such simple accessors.
 */
public class IsAccessor extends FilteringRule {

	private static final long serialVersionUID = -7099496579330702480L;

	/**
	 * Constructor
	 */
	public IsAccessor() {
		super(new Descriptor("is accessor", "method"));
	}

	/**
	 * Filter application
	 */
	public boolean applyFilterImpl(AbstractEntityInterface aMethod) {

		// We must have a potential suitable name
		boolean isPotentialGetter = isPotentialGetter(aMethod.getName());
		boolean isPotentialSetter = isPotentialSetter(aMethod.getName());
		int concreteOverridingAccessors = 0;

		// Names must start with get/Get or set/Set before any body analysis is done.
		if(	(! isPotentialGetter) &&
				(! isPotentialSetter))
			return false;

		// Checking if the method itself is abstract (it must not be if not a single overriding method)
		if(aMethod.contradictsCondition("is abstract")) {
			// A concrete method is judged on its own body alone.
			return isSimpleAccessor(aMethod);
		}
		
		else {
			// For an abstract method, every concrete override must be a simple accessor; one that
			// is not rejects the whole method at once.
			for(Object anEntity : aMethod.getGroup("all derived overriding methods").getElements()) {
				AbstractEntityInterface aDerivedMethod = (AbstractEntityInterface)anEntity;
				if(! aDerivedMethod.satisfiesCondition("is abstract")) {
					if(isSimpleAccessor(aDerivedMethod))
						concreteOverridingAccessors++;
					else // Concrete overriding method that is not a simple accessor
						return false;
				}
			}
			
			// An abstract method with no concrete overrides, or only abstract ones, is not an
			// accessor.
			if(concreteOverridingAccessors > 0)
				return true;
			
			// Its not a concrete or abstract accessor
			else
				return false;
		}
	}
	
	/**
	 * Filtering rule
	 */
	public boolean isSimpleAccessor(AbstractEntityInterface anEntity) {

		// Callers must pass Method entities; the cast throws otherwise.
		Method aMethod = (Method)anEntity;
		
		// We must have a potential suitable name
		String methodName = aMethod.getName();
		boolean isPotentialGetter = isPotentialGetter(methodName);
		boolean isPotentialSetter = isPotentialSetter(methodName);

		if(	(! isPotentialGetter) &&
				(! isPotentialSetter))
			return false;

		// Only methods with statute 1 qualify
		if((aMethod.getStatute() != 1))
			return false;

		// It must not be private because when replacing an access
		// by a method call we are not sure of the complete removal of the attribute
		// as we do not know what other access to the attribute may exist in another method
		if(aMethod.isPrivate())
			return false;

		// A null body means the implementation is unknown, so no access pattern can be checked.
		FunctionBody body = aMethod.getBody();

		// Its interface is unknown
		if(body == null)
			return false;

		// A simple accessor does not call other functions
		if(body.getCallList().size() != 0)
			return false;

		// No control structure in body
		if(body.getCyclomaticNumber() != 1)
			return false;

		// Only one access and possibly some parameter accesses
		ModelElementList<Access> accessList = body.getAccessList();

		// Getter
		if(isPotentialGetter) {
			// A getter reads exactly one variable, once; for example, returning one field gives
			// one access with one instance.
			if(accessList.size() != 1)
				return false;
			Access access = accessList.get(0);
			// A second use of the same variable, such as reading it twice, disqualifies the
			// getter.
			if(accessList.get(0).getInstanceList().size() != 1)
				return false;
			Variable variable = access.getVariable();

			// And it must be a direct attribute of the same class
			if(! (variable instanceof Attribute))
				return false;
			Attribute attribute = (Attribute)variable;
			// The attribute must belong to the same scope as the method, not to a superclass or
			// another class.
			if(! attribute.getScope().equals(aMethod.getScope()))
				return false;
		}

		// Setter
		if(isPotentialSetter) {

			// A setter touches exactly two variables, each once: the attribute and the parameter
			// assigned to it.
			if(accessList.size() != 2)
				return false;
			Variable variable1 = accessList.get(0).getVariable();
			if(accessList.get(0).getInstanceList().size() != 1)
				return false;
			Variable variable2 = accessList.get(1).getVariable();
			if(accessList.get(1).getInstanceList().size() != 1)
				return false;

			// one of the two must be an attribute of the same class, the other a parameter
			Attribute attribute = null;
			Parameter parameter = null;
			// Order does not matter; either access may be the attribute and the other the
			// parameter.
			if(variable1 instanceof Attribute)
				attribute = (Attribute)variable1;
			if(variable2 instanceof Attribute)
				attribute = (Attribute)variable2;
			if(variable1 instanceof Parameter)
				parameter = (Parameter)variable1;
			if(variable2 instanceof Parameter)
				parameter = (Parameter)variable2;
			// Two attributes or two parameters leave one slot null and are rejected.
			if((attribute == null) || (parameter == null))
				return false;

			if(! attribute.getScope().equals(aMethod.getScope()))
				return false;
		}

		// It is not a/the constructor
		if(aMethod.isConstructor())
			return false;

		// Its own parent's singleton handler
		if(isSingletonHandler(aMethod))
			return false;
		
		// A name starting with both get and set is impossible, so only one of the two branches
		// above ever runs.
		return true;
	}

	/**
	 * A singleton handler is a static method returning its own class type
	 */
	public boolean isSingletonHandler(AbstractEntityInterface aMethod) {

		// Static
		if(aMethod.contradictsCondition("is static"))
			return false;

		// Returns its own parent's type
		AbstractEntityInterface containerClass = (AbstractEntityInterface)aMethod.belongsTo("class");
		AbstractEntityInterface returnType = (AbstractEntityInterface)(aMethod.getProperty("return type").getValue());
		// Identity comparison: the return type must be the very same class entity that contains
		// the method.
		if(containerClass == returnType)
			return true;

		return false;
	}

	/**
	 * A potential getter name starts with "get" or "Get"
	 */
	public boolean isPotentialGetter(String name) {

		// Case-sensitive prefix test; a name that is just "get" also passes.
		if(	(! name.startsWith("get")) && 
				(! name.startsWith("Get")))
			return false;

		return true;
	}

	/**
	 * A potential setter name starts with "set" or "Set"
	 */
	public boolean isPotentialSetter(String name) {

		// Same prefix rule as getters; "setup" or "settings" also pass here.
		if(	(! name.startsWith("set")) && 
				(! name.startsWith("Set")))
			return false;

		return true;
	}
}
