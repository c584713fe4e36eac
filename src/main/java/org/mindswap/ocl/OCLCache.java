/*
 * Resolves a jar string to a class loader and loads named classes through it. loadClass keeps one
 * URLClassLoader per jar string, and locate turns that string into a local URL. A string that is
 * not a URL is used as a file path, and a URL is first downloaded into the cache directory.
 */
package org.mindswap.ocl;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads classes from jars, one class loader per jar; a jar named by a URL is downloaded once
 * into the cache directory and loaded from there.
 */
public class OCLCache
{
    private File mDirectory;
    /**
     * Keyed by the exact jar string, so two spellings of one jar get separate loaders and separate
     * copies of its classes.
     */
    private Map mLoaders = new HashMap();
    
    OCLCache(File theDirectory)
    {
        mDirectory = theDirectory;
    }
    
    Class loadClass(String theClass, String theJar) throws Exception
    {
        ClassLoader aLoader = (ClassLoader) mLoaders.get(theJar);
        if (aLoader == null)
        {
            aLoader = new URLClassLoader(new URL[] { locate(theJar) });
            mLoaders.put(theJar, aLoader);
        }
        return Class.forName(theClass, true, aLoader);
    }
    
    private URL locate(String theJar) throws Exception
    {
        URL aURL;
        try
        {
            aURL = new URL(theJar);
        }
        catch (MalformedURLException ex)
        {
            return new File(theJar).toURI().toURL();
        }
        // The URL-encoded jar string is the file name, so a file already present is reused without
        // a new download.
        File aFile = new File(mDirectory, URLEncoder.encode(theJar, "UTF-8"));
        if (!aFile.exists())
        {
            mDirectory.mkdirs();
            try (InputStream aIn = aURL.openStream())
            {
                Files.copy(aIn, aFile.toPath());
            }
        }
        return aFile.toURI().toURL();
    }
}
