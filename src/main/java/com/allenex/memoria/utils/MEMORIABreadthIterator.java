/*
 * Yields every element reachable from a system by walking its containment breadth first, starting
 * with the system itself. next() takes the head of a FIFO queue and only then queues that
 * element's children, so the walk is lazy and sees the model as it stands at each call. An
 * identity set records every element ever queued, so an element reached along several paths is
 * returned once. System.restore uses it to call restoreElement on the whole model.
 */
package com.allenex.memoria.utils;

import com.allenex.memoria.core.AnnotationInstance;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.GenericClass;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.core.Module;
import com.allenex.memoria.core.Subsystem;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Walks a system's model breadth first, down its containment: namespaces, subsystems, packages,
 * files, modules, types (with nested types, template parameters and instances), functions and
 * variables, parameters, bodies with their local variables, calls and accesses, annotation
 * instances with their annotations. Each element is returned once.
 */
public class MEMORIABreadthIterator implements Iterator<ModelElement>
{
	private final ArrayDeque<ModelElement> queue = new ArrayDeque<ModelElement>();
	/**
	 * Elements are compared by identity, not equals. Distinct elements that compare equal are each
	 * visited, while one object reached twice, such as an annotation used by several instances, is
	 * returned once.
	 */
	private final Set<ModelElement> seen = Collections.newSetFromMap(new IdentityHashMap<ModelElement, Boolean>());

	public MEMORIABreadthIterator(com.allenex.memoria.core.System system)
	{
		enqueue(system);
	}

	public boolean hasNext()
	{
		return !queue.isEmpty();
	}

	public ModelElement next()
	{
		if (queue.isEmpty())
		{
			throw new NoSuchElementException();
		}
		// Children join the tail only now, behind everything already queued, which gives the
		// breadth-first order.
		ModelElement element = queue.removeFirst();
		enqueueChildren(element);
		return element;
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	private void enqueue(Object element)
	{
		// Null, and any object that is not a model element, fail the instanceof test and are
		// skipped; add returns false for an element already seen.
		if (element instanceof ModelElement && seen.add((ModelElement) element))
		{
			queue.addLast((ModelElement) element);
		}
	}

	private void enqueueAll(Collection<?> elements)
	{
		// A getter that returns null contributes nothing.
		if (elements == null)
		{
			return;
		}
		for (Object element : elements)
		{
			enqueue(element);
		}
	}

	private void enqueueChildren(ModelElement element)
	{
		// Only the first matching branch runs, so the order of these tests decides which children
		// an element gets. System and Package are written out in full because their simple names
		// would mean the java.lang types.
		if (element instanceof com.allenex.memoria.core.System)
		{
			com.allenex.memoria.core.System system = (com.allenex.memoria.core.System) element;
			enqueueAll(system.getNamespaces());
			enqueueAll(system.getSubsystems());
		}
		else if (element instanceof Subsystem)
		{
			enqueueAll(((Subsystem) element).getPackages());
		}
		else if (element instanceof com.allenex.memoria.core.Package)
		{
			enqueueAll(((com.allenex.memoria.core.Package) element).getFileList());
		}
		else if (element instanceof File)
		{
			File file = (File) element;
			// getModule is called only when the file reports that it has one.
			if (file.hasModule())
			{
				enqueue(file.getModule());
			}
			enqueueAll(file.getContainedTypes());
		}
		else if (element instanceof Module)
		{
			enqueueAll(((Module) element).getFunctionsList());
			enqueueAll(((Module) element).getVariablesList());
		}
		else if (element instanceof DataAbstraction)
		{
			DataAbstraction dataAbstraction = (DataAbstraction) element;
			enqueueAll(dataAbstraction.getContainedTypes());
			enqueueAll(dataAbstraction.getAttributeList());
			enqueueAll(dataAbstraction.getMethodList());
			enqueueAll(dataAbstraction.getAnnotations());
			if (dataAbstraction instanceof GenericClass)
			{
				enqueueAll(((GenericClass) dataAbstraction).getTemplateParameters());
				enqueueAll(((GenericClass) dataAbstraction).getTemplateInstances());
			}
			if (dataAbstraction instanceof Annotation)
			{
				enqueueAll(((Annotation) dataAbstraction).getAnnotationProperties());
			}
		}
		else if (element instanceof Function)
		{
			Function function = (Function) element;
			enqueueAll(function.getContainedTypes());
			enqueueAll(function.getParameterList());
			// If getBody returns null, enqueue ignores it.
			enqueue(function.getBody());
			enqueueAll(function.getAnnotations());
		}
		else if (element instanceof Attribute)
		{
			enqueueAll(((Attribute) element).getContainedTypes());
			enqueueAll(((Attribute) element).getAnnotations());
		}
		else if (element instanceof Body)
		{
			Body body = (Body) element;
			// Only function bodies add local variables; every body adds its accesses and calls.
			if (body instanceof FunctionBody)
			{
				enqueueAll(((FunctionBody) body).getLocalVarList());
			}
			enqueueAll(body.getAccessList());
			enqueueAll(body.getCallList());
		}
		else if (element instanceof AnnotationInstance)
		{
			AnnotationInstance annotationInstance = (AnnotationInstance) element;
			enqueue(annotationInstance.getAnnotation());
			enqueueAll(annotationInstance.getPropertyValuePairs());
		}
	}
}
