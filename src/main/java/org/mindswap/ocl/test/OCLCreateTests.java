/*
 * JUnit tests for OCLObject.create, each loading a model from a test file and building an object
 * from a resource it describes. Some tests compare the created object with a value built in Java:
 * a collection filled here, an entry of mExpectedResults, or the user.dir property. Others pass
 * whenever create throws nothing. setUp rebuilds the expected objects before each test.
 */
package org.mindswap.ocl.test;

import com.hp.hpl.jena.rdf.model.ResIterator;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.mindswap.ocl.OCLModel;
import org.mindswap.ocl.OCLObject;

public class OCLCreateTests extends TestCase
{
    /**
     * Maps resource URIs under AllTests.BASE to the objects create is expected to return for them.
     */
    private HashMap mExpectedResults;
    private Hashtable mMyHash;
    private Vector mMyVector;
    private Vector mMyVector2;
    
	protected void setUp() 
    {
        // Both expected collections start empty.
        mMyHash = new Hashtable(20, (float) 1.2);
        mMyVector = new Vector();
        // Copies the still-empty mMyVector, so after the next line mMyVector2 holds exactly one
        // element, the empty hashtable.
        mMyVector2 = new Vector(mMyVector);
        mMyVector2.addElement(mMyHash);
        
        mExpectedResults = new HashMap();
        mExpectedResults.put(AllTests.BASE + "myVector", mMyVector);
        mExpectedResults.put(AllTests.BASE + "myVector2", mMyVector2);
        mExpectedResults.put(AllTests.BASE + "myHash", mMyHash);
	}
    
	public static TestSuite suite() 
    {
		return new TestSuite(OCLCreateTests.class);
	}
    
	protected void tearDown() 
    {
	}
    
    public void testComplexRemoteCreate()
    {
        try
        {
            // Any exception, including a NullPointerException from a null model, goes to fail with
            // its message.
            OCLModel aModel = AllTests.readModel("tests\\complexCreateTest.owl");
            OCLObject obj = aModel.getResource(AllTests.BASE + "KowariStore").as(OCLObject.class);
            obj.create();
            // Always passes; the test only checks that create returns without throwing.
            assertTrue(true);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage()); 
        }        
    }
       
    public void testCreate()
	{
        try
        {
            OCLModel m = AllTests.readModel("tests\\ocl-ex.owl");
            
            // readModel returns null rather than throwing when the file cannot be read.
            if (m == null)
            {
                fail("Failed create test, model could not be created");
                return;
            }
            
            ResIterator rIter = m.listOCLObjects();
            while (rIter.hasNext())
            {
                OCLObject obj = rIter.nextResource().as(OCLObject.class);
                Object aResult = obj.create();
                // A URI not in the map yields null, so create must return null for any listed
                // object without an entry.
                Object aExpected = mExpectedResults.get(obj.getURI());            
                // Collections compare by content, so an empty Vector, an empty Hashtable, and a
                // Vector holding one empty Hashtable each match an equal newly built object.
                assertEquals(aResult, aExpected);
            }
            rIter.close();
        }
        catch (Exception ex)
        {
            fail("Failed simple create test - " +  ex.getMessage()); 
        }        
	}
    
    public void testCreate2()
    {
        // These two lines run outside the try, so an exception here reaches JUnit as an error
        // rather than through fail.
        OCLModel aModel = AllTests.readModel("tests\\createTest.owl");
        OCLObject aObj = aModel.getResource(AllTests.BASE + "UserDirectory").as(OCLObject.class);
        try
        {
            Object aResult = aObj.create();
            Object aExpected = System.getProperty("user.dir");
            
            assertEquals(aExpected, aResult);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage()); 
        }        
    }
    
    public void testRegistryCreate()
    {
        try
        {
            Vector aCollection = new Vector();
            aCollection.add(new Integer(0));
            aCollection.add(new Integer(1));
            aCollection.add(new Integer(2));
            
            OCLModel m = AllTests.readModel("tests\\createWithRegistryTest.owl");
            // The vector is registered under this URI before create, so the model can look it up
            // by URI while building aVector.
            m.register(AllTests.BASE + "Collection", aCollection);
            OCLObject obj = m.getResource(AllTests.BASE + "aVector").as(OCLObject.class);
            Object aResult = obj.create();
            // A separate copy holding 0, 1 and 2 in order; Vector equality compares elements
            // pairwise.
            Vector aExpected = new Vector(aCollection);
            
            assertEquals(aExpected, aResult);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }        
    }
    
    public void testRemoteCreateFromLocalPath()
    {
        try
        {
            OCLModel aModel = AllTests.readModel("tests\\jarCreateTest.owl");
            OCLObject obj = aModel.getResource(AllTests.BASE + "Test").as(OCLObject.class);
            obj.create();
            assertTrue(true);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }
    }
    
    public void testRemoteCreateFromRemotePath()
    {
        try
        {
            OCLModel aModel = AllTests.readModel("tests\\remoteCreateTest.owl");
            OCLObject obj = aModel.getResource(AllTests.BASE + "Test").as(OCLObject.class);
            obj.create();
            assertTrue(true);
        }
        catch (Exception ex)
        {
            fail(ex.getMessage());
        }
    }
}
