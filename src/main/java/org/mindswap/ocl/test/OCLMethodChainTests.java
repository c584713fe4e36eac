/*
 * JUnit tests that load a method chain from a test file, invoke it and check the result. The test
 * class and the chain class are each resolved by name on first use and kept in a static field.
 * Later uses read that field.
 */
package org.mindswap.ocl.test;

import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.mindswap.ocl.OCLMethodChain;
import org.mindswap.ocl.OCLModel;

public class OCLMethodChainTests  extends TestCase
{
	/**
	 * Set on first use and reused afterwards; stays null until then.
	 */
	static Class oclMethodChainClass;
	static Class oclMethodChainTestsClass;
	
    //Boilerplate code
	static Class classForName(String className) 
    {
		try 
        {
			return Class.forName(className);
		}
        catch (ClassNotFoundException e) 
        {
			// Turns a missing class into an Error, so the test errors out instead of needing a
			// checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	public static TestSuite suite() 
    {
		return new TestSuite((oclMethodChainTestsClass == null) ? (oclMethodChainTestsClass = classForName("org.mindswap.ocl.test.OCLMethodChainTests")) : oclMethodChainTestsClass);
	}
	
	public void testMethodChain1()
	{
		OCLModel m = AllTests.readModel("tests\\methodChainTest.owl");
		// The lookup is outside the try, so a null model or missing class errors the test rather
		// than going through fail.
		OCLMethodChain aChain = (OCLMethodChain) m.getResource(AllTests.BASE + "aMethodChain").as((oclMethodChainClass == null) ? (oclMethodChainClass = classForName("org.mindswap.ocl.OCLMethodChain")) : oclMethodChainClass);
		try 
        {
			Object aResult = aChain.invoke();
			// The chain must return the Boolean.TRUE object's value; a String "true" would not be
			// equal.
			assertEquals(aResult, Boolean.TRUE);
		} 
        catch (Exception ex) 
        {
			fail(ex.getMessage());
		}
	}
    
    public void testSingleMethodChain()
    {
        OCLModel aModel = AllTests.readModel("tests\\singleMethodChainTest.owl");
        OCLMethodChain aChain = (OCLMethodChain) aModel.getResource(AllTests.BASE + "aMethodChain").as((oclMethodChainClass == null) ? (oclMethodChainClass = classForName("org.mindswap.ocl.OCLMethodChain")) : oclMethodChainClass);
        
        try
        {
            Object aResult = aChain.invoke();
            
            assertEquals(System.getProperty("user.dir"), aResult);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }
    }
}
