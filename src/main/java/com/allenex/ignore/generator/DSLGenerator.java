/*
 * Xtext generator whose doGenerate writes no files through the file system access for any resource
 * it receives.
 */
package com.allenex.ignore.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.generator.IGenerator;

public class DSLGenerator implements IGenerator {

    @Override
    public void doGenerate(Resource resource, IFileSystemAccess fsa) {
    }
}
