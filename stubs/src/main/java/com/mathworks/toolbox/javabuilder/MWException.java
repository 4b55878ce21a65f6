/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
  public MWException(String message) {
    super(message);
  }
}
