/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * M-files kept as resources in the given class's package, copied to the extract location.
 */
public class MWCtfClassLoaderSource implements MWCtfSource {
  private final Class<?> fClass;

  public MWCtfClassLoaderSource(Class<?> cls) {
    fClass = cls;
  }

  public File locate(String function, File extractTo) throws MWException {
    // With no such resource nothing is copied, and Octave reports the function as undefined.
    try (InputStream in = fClass.getResourceAsStream(function + ".m")) {
      if (in != null) {
        extractTo.mkdirs();
        Files.copy(in, new File(extractTo, function + ".m").toPath(),
                   StandardCopyOption.REPLACE_EXISTING);
      }
    } catch (IOException e) {
      throw new MWException(e.toString());
    }
    return extractTo;
  }
}
