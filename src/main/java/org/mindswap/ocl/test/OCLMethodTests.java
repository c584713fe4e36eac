/*
 * JUnit tests that load an OCL method from a test file, invoke it with no arguments, and compare
 * the result with a value computed here. The expected values come from the user.dir property or
 * from a string tokenizer. Each test turns any exception into a failure with its message.
 */
package org.mindswap.ocl.test;

import java.io.File;
import java.util.StringTokenizer;

import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.mindswap.ocl.OCLMethod;
import org.mindswap.ocl.OCLModel;
import org.mindswap.ocl.OCLStaticMethod;

public class OCLMethodTests extends TestCase
{
	protected void setUp() 
    {
        //do nothing for now
	}
    
	public static TestSuite suite() 
    {
		return new TestSuite(OCLMethodTests.class);
	}
    
	/**
	 * Depends on the working directory, since both the expected value and the model path are
	 * resolved against it.
	 */
	public void testExecute() 
	{
        try
        {
            String aPath = System.getProperty("user.dir"); 
            // Keeps the final path part including its leading separator, e.g. "/work/ocl" gives
            // "/ocl".
            String aExpected = aPath.substring(aPath.lastIndexOf(File.separator));
            OCLModel aModel = AllTests.readModel("tests\\executeTest.owl");
            OCLMethod method = aModel.getResource(AllTests.BASE + "ValueMethod").as(OCLMethod.class);
            Object aResult = method.invoke();
            assertEquals(aExpected, aResult);
        }
        catch (Exception ex)
        {
            // Printed as well, because fail keeps only the message and not the stack.
            ex.printStackTrace();
            fail(ex.getMessage());
        }
	}
  
    public void testMethodExecute()
    {
        try
        {
            // Splits on newline, space, comma, colon, question mark and double quote without
            // returning the delimiters, so the first token is "hello".
            StringTokenizer aTokenizer = new StringTokenizer("hello how are you today?", "\n ,:?\"", false);
            OCLModel aModel = AllTests.readModel("tests\\methodExecuteTest.owl");
            OCLMethod method = aModel.getResource(AllTests.BASE + "foo").as(OCLMethod.class);
            
            Object aResult = method.invoke();
            // Only the first token is compared; the method must return "hello".
            assertEquals(aTokenizer.nextToken(), aResult);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }
    }
    
    public void testStaticMethod()
    {
        try
        {
            OCLModel aModel = AllTests.readModel("tests\\staticMethodTest.owl");
            OCLStaticMethod method = aModel.getResource(AllTests.BASE + "aStaticMethod").as(OCLStaticMethod.class);
            // The static method is expected to return the working directory, the same value
            // user.dir gives here.
            Object aExpected = System.getProperty("user.dir");
            Object aResult = method.invoke();
            assertEquals(aExpected, aResult);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }
    }
}
