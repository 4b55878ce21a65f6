/* Stand-in for the MATLAB Runtime's javabuilder, written from its callers. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime instance for one component: each call runs the function in a new octave-cli process.
 */
public class MWMCR implements Disposable {
  /* Octave prints this after the function's own output, then the results, or "!" and the error. */
  private static final String MARK = "<<MWMCR>>";

  private final MWCtfSource fCtfSource;
  private final File fExtractTo;
  private volatile boolean fDisposed;

  private MWMCR(MWCtfSource ctfSource, File extractTo) {
    fCtfSource = ctfSource;
    fExtractTo = extractTo;
  }

  public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                  String componentName, String componentId, int[] version)
    throws MWException
  {
    MWCtfExtractLocation location = options.getExtractLocation();
    File extractTo = location == null || location.getPath() == null
      ? new File(System.getProperty("java.io.tmpdir"), componentId)
      : new File(location.getPath());
    return new MWMCR(options.getCtfSource(), extractTo);
  }

  public static List<Object> getRhsCompat(Object[] varIn, MWFunctionSignature signature) {
    return Arrays.asList(varIn);
  }

  public void invoke(List<Object> varOut, List<?> varIn, MWFunctionSignature signature)
    throws MWException
  {
    String[] results = call(signature, varIn, varOut.size());
    for (int i = 0; i < varOut.size(); i++) {
      varOut.set(i, toMatrix(results[i]));
    }
  }

  public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
    call(signature, Arrays.asList(args), 0);
  }

  public void dispose() {
    // Disposing only sets a flag that makes later calls throw; nothing is released, unlike the
    // MATLAB Runtime, whose dispose frees the runtime instance.
    fDisposed = true;
  }

  /* Returns a line "rows columns hex-digits" for each output. */
  private String[] call(MWFunctionSignature signature, List<?> varIn, int nargout)
    throws MWException
  {
    if (fDisposed) {
      throw new MWException("This MCR instance has been disposed");
    }
    File folder = fCtfSource.locate(signature.fName, fExtractTo);
    StringBuilder script = new StringBuilder("try\n addpath('")
      .append(folder.getAbsolutePath().replace("'", "''"))
      .append("');\n o = cell(1, ").append(nargout).append(");\n ")
      .append(nargout > 0 ? "[o{:}] = " : "").append(signature.fName).append('(');
    for (int i = 0; i < varIn.size(); i++) {
      script.append(i > 0 ? ", " : "").append(toOctave(varIn.get(i)));
    }
    script.append(");\n printf('" + MARK + "\\n');\n for i = 1:numel(o)\n"
      + "  printf('%d %d %s\\n', rows(o{i}), columns(o{i}), num2hex(double(o{i}(:)))');\n end\n"
      + "catch e\n printf('" + MARK + "!%s', e.message);\nend\n");
    String out;
    try {
      // Each call starts a new octave-cli process fed a generated script, unlike the MATLAB
      // Runtime, which runs the compiled function inside a runtime loaded into the JVM.
      Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history")
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
      try (OutputStream in = octave.getOutputStream()) {
        in.write(script.toString().getBytes());
      }
      out = new String(octave.getInputStream().readAllBytes());
    } catch (IOException e) {
      throw new MWException(e.toString());
    }
    int at = out.lastIndexOf(MARK);
    System.out.print(out.substring(0, at));
    String rest = out.substring(at + MARK.length());
    if (rest.startsWith("!")) {
      throw new MWException(rest.substring(1).trim());
    }
    return rest.substring(1).split("\n");
  }

  /* Doubles cross as the hex of their bits, so no precision is lost. */
  private static String toOctave(Object in) {
    if (in instanceof String) {
      StringBuilder codes = new StringBuilder("char([");
      for (char c : ((String) in).toCharArray()) {
        codes.append(' ').append((int) c);
      }
      return codes.append("])").toString();
    }
    double[][] m = in instanceof Number ? new double[][] {{((Number) in).doubleValue()}}
      : in instanceof double[] ? new double[][] {(double[]) in} : (double[][]) in;
    StringBuilder hex = new StringBuilder("reshape(hex2num([");
    for (int c = 0; c < m[0].length; c++) {
      for (double[] row : m) {
        hex.append(String.format("'%016x';", Double.doubleToRawLongBits(row[c])));
      }
    }
    return hex.append("]), ").append(m.length).append(", ").append(m[0].length).append(')')
      .toString();
  }

  /* Octave lists a matrix's elements column by column. */
  private static double[][] toMatrix(String line) {
    String[] fields = line.split(" ", 3);
    int rows = Integer.parseInt(fields[0]);
    double[][] m = new double[rows][Integer.parseInt(fields[1])];
    for (int i = 0; i < fields[2].length() / 16; i++) {
      m[i % rows][i / rows] = Double.longBitsToDouble(
        Long.parseUnsignedLong(fields[2].substring(16 * i, 16 * i + 16), 16));
    }
    return m;
  }
}
