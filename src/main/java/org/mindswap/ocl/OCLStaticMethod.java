package org.mindswap.ocl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

/**
 * An ocl:StaticMethod: a static method of a class, optionally from a jar.
 */
public class OCLStaticMethod extends ResourceImpl
{
    public OCLStaticMethod(Node theNode, EnhGraph theGraph)
    {
        super(theNode, theGraph);
    }
    
    public Object invoke() throws Exception
    {
        OCLModel aModel = (OCLModel) getModel();
        // The class is looked up on each call. With a jar, the cache reuses its loader, so static
        // state lasts between calls.
        return aModel.call(this, aModel.loadClass(this), null);
    }
}
