/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component. Octave checks the argument counts itself, so only the name
 * is kept.
 */
public class MWFunctionSignature {
  final String fName;

  public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                             boolean hasVarargin) {
    fName = name;
  }
}
