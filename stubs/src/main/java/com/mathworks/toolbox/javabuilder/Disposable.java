/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
  void dispose();
}
