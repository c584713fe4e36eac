package org.mindswap.ocl;

import java.io.File;

/**
 * Creates the models that read OCL descriptions and the caches that hold their jars.
 */
public class OCLFactory
{
    /**
     * The directory need not exist yet; it is created only when a jar is first downloaded.
     */
    public static OCLCache createCache(File theDirectory)
    {
        return new OCLCache(theDirectory);
    }
    
    public static OCLModel createModel()
    {
        return new OCLModel();
    }
}
