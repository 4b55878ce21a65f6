/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource implements MWCtfSource {
  private final File fFolder;

  public MWCtfDirectorySource(String path) {
    fFolder = new File(path);
  }

  public File locate(String function, File extractTo) {
    return fFolder;
  }
}
