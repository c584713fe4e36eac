/*
 * Builds Java objects and calls methods from the OCL resources of an RDF graph. evaluate is the
 * dispatch point: a literal gives its value, and a resource typed as method, static method or
 * chain is invoked through its view class. Any other resource is created, either from the registry
 * or by loading its class and calling a matching constructor. Parameters are nodes passed back
 * through evaluate, so creation and calls recurse through the graph. A class named with a jar is
 * loaded through the cache from setCache, which must be set before then.
 */
package org.mindswap.ocl;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hp.hpl.jena.enhanced.BuiltinPersonalities;
import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.enhanced.EnhNode;
import com.hp.hpl.jena.enhanced.Implementation;
import com.hp.hpl.jena.enhanced.Personality;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFList;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.impl.ModelCom;
import com.hp.hpl.jena.shared.JenaException;
import com.hp.hpl.jena.vocabulary.RDF;

import org.mindswap.vocabulary.OCLOntology;

/**
 * A Jena model whose resources can be viewed as OCL objects, methods, static methods and method
 * chains, which create and call what they describe through reflection.
 */
public class OCLModel extends ModelCom
{
    /**
     * Adds the four OCL view classes to a copy of the standard model personality, so as() on a
     * node of this model can return them.
     */
    private static final Personality PERSONALITY = BuiltinPersonalities.model.copy()
        .add(OCLObject.class, new View(OCLObject.class))
        .add(OCLMethod.class, new View(OCLMethod.class))
        .add(OCLStaticMethod.class, new View(OCLStaticMethod.class))
        .add(OCLMethodChain.class, new View(OCLMethodChain.class));
    
    private OCLCache mCache;
    /**
     * Maps a URI to a ready-made object, checked by create before any class is loaded or
     * constructor called.
     */
    private Map mRegistry = new HashMap();
    
    OCLModel()
    {
        super(com.hp.hpl.jena.graph.Factory.createGraphMem(), PERSONALITY);
    }
    
    public void setCache(OCLCache theCache)
    {
        mCache = theCache;
    }
    
    /**
     * The resource with this URI creates as the given object.
     */
    public void register(String theURI, Object theObject)
    {
        mRegistry.put(theURI, theObject);
    }
    
    public ResIterator listOCLObjects()
    {
        return listSubjectsWithProperty(RDF.type, OCLOntology.OCL_OBJECT);
    }
    
    Object create(Resource theObject) throws Exception
    {
        if (mRegistry.containsKey(theObject.getURI()))
        {
            return mRegistry.get(theObject.getURI());
        }
        Class aClass = loadClass(theObject);
        // The parameter values are evaluated before a constructor is chosen, because find matches
        // candidates on the runtime types of those values.
        Object[] aValues = parameters(theObject.getRequiredProperty(OCLOntology.OCL_HAS_CONSTRUCTOR).getResource());
        return ((Constructor) find(aClass.getConstructors(), aClass.getName(), aValues)).newInstance(aValues);
    }
    
    /**
     * Calls the method that the resource names on the object, or statically when it is null.
     */
    Object call(Resource theMethod, Class theClass, Object theObject) throws Exception
    {
        Object[] aValues = parameters(theMethod);
        String aName = theMethod.getRequiredProperty(OCLOntology.OCL_METHOD_NAME).getString();
        // getMethods lists only public methods, inherited ones included; when theObject is null,
        // the chosen method must be static for invoke to succeed.
        return ((Method) find(theClass.getMethods(), aName, aValues)).invoke(theObject, aValues);
    }
    
    Class loadClass(Resource theResource) throws Exception
    {
        String aName = theResource.getRequiredProperty(OCLOntology.OCL_HAS_CLASS).getString();
        Statement aJar = theResource.getProperty(OCLOntology.OCL_JAR);
        // Without an ocl:jar the class is resolved by Class.forName from this class's loader; with
        // one, mCache must already have been set.
        return aJar == null ? Class.forName(aName) : mCache.loadClass(aName, aJar.getString());
    }
    
    /**
     * A literal's value, a method's result, or else the object that the resource creates.
     */
    Object evaluate(RDFNode theNode) throws Exception
    {
        if (theNode.isLiteral())
        {
            return ((Literal) theNode).getValue();
        }
        Resource aResource = (Resource) theNode;
        // The checks run in this order, so a resource with several OCL types is treated as the
        // first that matches.
        if (aResource.hasProperty(RDF.type, OCLOntology.OCL_METHOD))
        {
            return aResource.as(OCLMethod.class).invoke();
        }
        if (aResource.hasProperty(RDF.type, OCLOntology.OCL_STATIC_METHOD))
        {
            return aResource.as(OCLStaticMethod.class).invoke();
        }
        if (aResource.hasProperty(RDF.type, OCLOntology.OCL_METHOD_CHAIN))
        {
            return aResource.as(OCLMethodChain.class).invoke();
        }
        return create(aResource);
    }
    
    /**
     * The nodes of the RDF list that the property names, none when it is absent.
     */
    List list(Resource theResource, Property theProperty)
    {
        Statement aList = theResource.getProperty(theProperty);
        // The members come back in RDF list order, which is the order parameters and chain steps
        // are used in.
        return aList == null ? new ArrayList() : aList.getObject().as(RDFList.class).asJavaList();
    }
    
    private Object[] parameters(Resource theResource) throws Exception
    {
        List aParameters = list(theResource, OCLOntology.OCL_PARAMETER_LIST);
        Object[] aValues = new Object[aParameters.size()];
        for (int i = 0; i < aValues.length; i++)
        {
            // Each entry is a parameter resource whose ocl:withValue is evaluated, so a value may
            // itself be a method, chain or object; an entry without it makes getRequiredProperty
            // throw.
            aValues[i] = evaluate(((Resource) aParameters.get(i)).getRequiredProperty(OCLOntology.OCL_WITH_VALUE).getObject());
        }
        return aValues;
    }
    
    /**
     * The first public constructor or method of that name whose parameters accept the values, a
     * primitive parameter accepting its wrapper.
     */
    private static Executable find(Executable[] theCandidates, String theName, Object[] theValues) throws NoSuchMethodException
    {
        for (int i = 0; i < theCandidates.length; i++)
        {
            Class[] aTypes = theCandidates[i].getParameterTypes();
            boolean aAccepts = theCandidates[i].getName().equals(theName) && aTypes.length == theValues.length;
            for (int j = 0; aAccepts && j < aTypes.length; j++)
            {
                // wrap maps a primitive to its wrapper, so
                // methodType(int.class).wrap().returnType() is Integer.class and an int parameter
                // accepts an Integer. No widening is applied: values {Integer 3, null} match (int,
                // String) but not (long, String), and a null value never matches a primitive
                // parameter.
                aAccepts = theValues[j] == null ? !aTypes[j].isPrimitive() : MethodType.methodType(aTypes[j]).wrap().returnType().isInstance(theValues[j]);
            }
            // The first accepting candidate in the order that reflection returns wins; that order
            // is not specified, so overloads that all accept the values may resolve to any of
            // them.
            if (aAccepts)
            {
                return theCandidates[i];
            }
        }
        // Thrown both when no member has the name and when none of that name accepts the values.
        throw new NoSuchMethodException(theName);
    }
    
    /**
     * Wraps a node of this model in one of the OCL resource classes.
     */
    private static class View extends Implementation
    {
        private Class mClass;
        
        View(Class theClass)
        {
            mClass = theClass;
        }
        
        public EnhNode wrap(Node theNode, EnhGraph theGraph)
        {
            try
            {
                // Each view class needs a public (Node, EnhGraph) constructor; any reflection
                // failure is rethrown as a JenaException.
                return (EnhNode) mClass.getConstructor(Node.class, EnhGraph.class).newInstance(theNode, theGraph);
            }
            catch (Exception ex)
            {
                throw new JenaException(ex);
            }
        }
        
        public boolean canWrap(Node theNode, EnhGraph theGraph)
        {
            // Any URI or blank node can be viewed whatever its rdf:type, since the types are
            // checked only where evaluate dispatches.
            return !theNode.isLiteral();
        }
    }
}
