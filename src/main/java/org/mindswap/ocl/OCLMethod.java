package org.mindswap.ocl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

import org.mindswap.vocabulary.OCLOntology;

/**
 * An ocl:Method: a method called on the object that its ocl:onObject evaluates to.
 */
public class OCLMethod extends ResourceImpl
{
    public OCLMethod(Node theNode, EnhGraph theGraph)
    {
        super(theNode, theGraph);
    }
    
    public Object invoke() throws Exception
    {
        OCLModel aModel = (OCLModel) getModel();
        // The target is evaluated again on every call, and the method is looked up on its runtime
        // class, not a declared type.
        Object aObject = aModel.evaluate(getRequiredProperty(OCLOntology.OCL_ON_OBJECT).getObject());
        return aModel.call(this, aObject.getClass(), aObject);
    }
}
