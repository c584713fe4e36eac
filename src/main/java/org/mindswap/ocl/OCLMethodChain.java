package org.mindswap.ocl;

import java.util.Iterator;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

import org.mindswap.vocabulary.OCLOntology;

/**
 * An ocl:MethodChain: the methods of its ocl:methodsToExecute list, invoked in order.
 */
public class OCLMethodChain extends ResourceImpl
{
    public OCLMethodChain(Node theNode, EnhGraph theGraph)
    {
        super(theNode, theGraph);
    }
    
    /**
     * The result of the last method in the chain.
     */
    public Object invoke() throws Exception
    {
        OCLModel aModel = (OCLModel) getModel();
        Object aResult = null;
        // Every entry is evaluated in list order, for its effects. Only the last result is kept,
        // and an empty or absent list gives null.
        for (Iterator aIter = aModel.list(this, OCLOntology.OCL_METHODS_TO_EXECUTE).iterator(); aIter.hasNext(); )
        {
            aResult = aModel.evaluate((RDFNode) aIter.next());
        }
        return aResult;
    }
}
