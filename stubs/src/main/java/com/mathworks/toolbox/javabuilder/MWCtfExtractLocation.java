/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

/**
 * The folder a class-loader source extracts to; EXTRACT_TO_CACHE is the component's folder under
 * the system temp folder.
 */
public class MWCtfExtractLocation {
  public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

  private final String fPath;

  public MWCtfExtractLocation(String path) {
    fPath = path;
  }

  public String getPath() {
    return fPath;
  }
}
