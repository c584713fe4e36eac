/*
 * JUnit tests that read an error-test description and check that a faulty description reaches the
 * caller as a reflection exception. Creating an object whose class is unknown must throw
 * ClassNotFoundException, and invoking a method the class lacks must throw NoSuchMethodException
 * from the matching step.
 */
package org.mindswap.ocl.test;

import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.mindswap.ocl.OCLMethod;
import org.mindswap.ocl.OCLModel;
import org.mindswap.ocl.OCLObject;

/**
 * What goes wrong in a description reaches the caller as the exception reflection gives.
 */
public class OCLErrorTests extends TestCase
{
    public static TestSuite suite()
    {
        return new TestSuite(OCLErrorTests.class);
    }
    
    public void testUnknownClass() throws Exception
    {
        OCLModel aModel = AllTests.readModel("tests\\errorTest.owl");
        OCLObject aObj = aModel.getResource(AllTests.BASE + "UnknownClass").as(OCLObject.class);
        try
        {
            aObj.create();
            // fail is reached only if no exception was thrown, and any other exception type
            // propagates out and marks the test as an error.
            fail("An unknown class was created");
        }
        catch (ClassNotFoundException ex)
        {
        }
    }
    
    public void testUnknownMethod() throws Exception
    {
        OCLModel aModel = AllTests.readModel("tests\\errorTest.owl");
        OCLMethod aMethod = aModel.getResource(AllTests.BASE + "UnknownMethod").as(OCLMethod.class);
        try
        {
            aMethod.invoke();
            fail("A method the class lacks was invoked");
        }
        catch (NoSuchMethodException ex)
        {
        }
    }
}
