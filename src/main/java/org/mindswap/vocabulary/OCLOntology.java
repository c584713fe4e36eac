/*
 * Defines a fixed RDF vocabulary as static constants: each class resource and property is made
 * once, when the class loads, in one shared Jena model, with its URI built by appending a local
 * name to a single namespace string. Static initializers run top to bottom, so the model and
 * namespace must stay declared above every field that uses them.
 */
package org.mindswap.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class OCLOntology
{
    public static final Model OCL_MODEL = ModelFactory.createDefaultModel();
    
    /**
     * The namespace ends with a hash, so each appended local name becomes a fragment; for example,
     * OCL_ONTOLOGY + "Object" gives the namespace followed by "Object".
     */
    public static final String OCL_ONTOLOGY = "http://ocl.example/OCL/OWLClassLoader.owl#";
    
    public static final Resource OCL_OBJECT = OCL_MODEL.createResource(OCL_ONTOLOGY + "Object");
    
    public static final Resource OCL_CONSTRUCTOR = OCL_MODEL.createResource(OCL_ONTOLOGY + "Constructor");
    
    public static final Resource OCL_PARAMETER = OCL_MODEL.createResource(OCL_ONTOLOGY + "Parameter");
        
    public static final Resource OCL_DEFAULT_CONSTRUCTOR = OCL_MODEL.createResource(OCL_ONTOLOGY + "DefaultConstructor");
    
    public static final Resource OCL_METHOD = OCL_MODEL.createResource(OCL_ONTOLOGY + "Method");
        
    public static final Resource OCL_STATIC_METHOD = OCL_MODEL.createResource(OCL_ONTOLOGY + "StaticMethod");
    
    public static final Resource  OCL_METHOD_CHAIN = OCL_MODEL.createResource(OCL_ONTOLOGY + "MethodChain");
    
    /**
     * Properties are built the same way as the resources above, but through createProperty so that
     * they can act as predicates in statements.
     */
    public static final Property OCL_ON_OBJECT = OCL_MODEL.createProperty(OCL_ONTOLOGY + "onObject");
    
    public static final Property OCL_HAS_CLASS = OCL_MODEL.createProperty(OCL_ONTOLOGY + "hasClass");
        
    public static final Property OCL_HAS_CONSTRUCTOR = OCL_MODEL.createProperty(OCL_ONTOLOGY + "hasConstructor");
    
    public static final Property OCL_PARAMETER_LIST = OCL_MODEL.createProperty(OCL_ONTOLOGY + "parameterList");
    
    public static final Property OCL_WITH_VALUE = OCL_MODEL.createProperty(OCL_ONTOLOGY + "withValue");
    
    public static final Property OCL_METHOD_NAME = OCL_MODEL.createProperty(OCL_ONTOLOGY + "methodName");
    
    public static final Property OCL_JAR = OCL_MODEL.createProperty(OCL_ONTOLOGY + "jar"); 
    
    /**
     * Like every field here, only the reference is final; the default model it lives in stays
     * mutable and is shared by all code that uses this class.
     */
    public static final Property OCL_METHODS_TO_EXECUTE = OCL_MODEL.createProperty(OCL_ONTOLOGY + "methodsToExecute");
}
