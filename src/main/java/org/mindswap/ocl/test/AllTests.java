/*
 * Builds the combined JUnit suite and gives every test class one shared way to load an OCL model
 * from a test data file. Models made by readModel all share the single cache held in CACHE.
 * readModel reports any failure to standard error and returns null instead of throwing.
 */
package org.mindswap.ocl.test;

import java.io.File;
import java.io.FileInputStream;

import junit.framework.TestSuite;

import org.mindswap.ocl.OCLCache;
import org.mindswap.ocl.OCLFactory;
import org.mindswap.ocl.OCLModel;

public class AllTests
{
    public static final String BASE = "http://www.ocl-test.example/~tester/OCL/test.owl#";
    /**
     * Created once when the class loads, on a directory named "cache" under the working directory,
     * and handed to every model readModel makes.
     */
    private static final OCLCache CACHE = OCLFactory.createCache( new File("cache") );
    
    public static OCLModel readModel(String thePath)
    {
        try
        {
            OCLModel m = OCLFactory.createModel();
            m.setCache( CACHE );
            // The paths name Windows separators; read them with this system's.
            File f = new File(thePath.replace('\\', File.separatorChar));
            try (FileInputStream fis = new FileInputStream(f))
            {
                m.read( fis, null );
            }
            return m;
        }
        catch (Exception ex)
        {
            System.err.println("Cannot create model from path: " + thePath);
            ex.printStackTrace();
            // Callers get null, not an exception, so a bad path surfaces later as a null check or
            // a NullPointerException.
            return null;
        }
    }
    
	public static TestSuite suite() 
	{
        
		// Child suites run in the order they are added.
		TestSuite aSuite= new TestSuite("All OCL Tests");
		//$JUnit-BEGIN$
        aSuite.addTest( OCLMethodTests.suite() );	
		aSuite.addTest( OCLCreateTests.suite() );
		aSuite.addTest( OCLMethodChainTests.suite() );
		aSuite.addTest( OCLErrorTests.suite() );
        //$JUnit-END$
		return aSuite;
	}
}
