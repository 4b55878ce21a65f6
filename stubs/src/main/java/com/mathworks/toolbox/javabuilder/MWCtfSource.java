/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Where a component's M-files come from.
 */
public interface MWCtfSource {
  /**
   * Returns the folder that holds the M-file of the given function, extracting it to extractTo
   * when the source needs that.
   */
  File locate(String function, File extractTo) throws MWException;
}
