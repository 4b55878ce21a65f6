/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
  private MWCtfSource fCtfSource;
  private MWCtfExtractLocation fExtractLocation;

  public MWComponentOptions(Object[] options) {
    for (Object option : options) {
      if (option instanceof MWCtfSource) {
        fCtfSource = (MWCtfSource) option;
      } else if (option instanceof MWCtfExtractLocation) {
        fExtractLocation = (MWCtfExtractLocation) option;
      }
    }
  }

  public MWComponentOptions(MWComponentOptions other) {
    fCtfSource = other.fCtfSource;
    fExtractLocation = other.fExtractLocation;
  }

  public MWCtfSource getCtfSource() {
    return fCtfSource;
  }

  public void setCtfSource(MWCtfSource source) {
    fCtfSource = source;
  }

  public MWCtfExtractLocation getExtractLocation() {
    return fExtractLocation;
  }
}
