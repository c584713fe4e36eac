package org.mindswap.ocl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

/**
 * An ocl:Object: a class, optionally from a jar, and the constructor that makes an instance.
 */
public class OCLObject extends ResourceImpl
{
    public OCLObject(Node theNode, EnhGraph theGraph)
    {
        super(theNode, theGraph);
    }
    
    /**
     * A new instance of the class, or the object registered under this resource's URI.
     */
    public Object create() throws Exception
    {
        // A registered object is returned as the same instance on each call; otherwise each call
        // builds a new one.
        return ((OCLModel) getModel()).create(this);
    }
}
