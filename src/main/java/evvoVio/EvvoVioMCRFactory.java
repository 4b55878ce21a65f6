/*
 * Builds MATLAB Runtime (MWMCR) instances for the evvoVio component, taking caller options or
 * defaults that extract the archive to the cache and load it through this class's class loader;
 * options lacking an archive source get the default source first.
 */
package evvoVio;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class EvvoVioMCRFactory
{
  
  /* Cache parameters needed to construct an MCR instance. */
  private static final String sComponentId = "helloMatrix_33B21D76437678F7484FDC28B78C6698";
  private static final String sComponentName = "evvoVio";
  private static final MWComponentOptions sDefaultComponentOptions
    = new MWComponentOptions(new Object[] {MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                           new MWCtfClassLoaderSource(
                                           EvvoVioMCRFactory.class)});
  
  
  private EvvoVioMCRFactory () {
    /* Never called. */
  }
  
  
  /**
   * Constructs a new instance of the MWMCR class using the contained component 
   * options.
   */
  public static MWMCR newInstance(MWComponentOptions componentOptions) 
    throws MWException
  {
    // Caller options are copied before the default source is set, so the caller's object stays
    // unchanged; options that already name a source, such as a directory, pass through as given.
    if (null == componentOptions.getCtfSource()) {
      componentOptions = new MWComponentOptions(componentOptions);
      componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
    }
    return MWMCR.newInstance(componentOptions, 
                             EvvoVioMCRFactory.class, 
                             sComponentName,
                             sComponentId,
                             new int[]{9,2,0}
                             );
  }
  
  
  /**
   * Constructs a new instance of the MWMCR class.
   */
  public static MWMCR newInstance() throws MWException {
    // The defaults already carry a source, so the copy step is skipped here.
    return newInstance(sDefaultComponentOptions);
  }
  
}
