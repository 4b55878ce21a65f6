package evvoVio;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each live instance is kept in sInstances until dispose() runs, so disposeAllInstances() can
 * reach any that callers never disposed.
 */
public class hydtTest extends MWComponentInstance<hydtTest> {

    /**
     * Tracks all instances of this class to ensure their dispose method is
     * called on shutdown.
     */
    private static final Set<Disposable> sInstances
            = new HashSet<Disposable>();

    /**
     * Component's generated API interface.
     */
    private static final MWFunctionSignature sFinancialRiskCalSignature
            = new MWFunctionSignature(/* max outputs = */6,/* has varargout = */false,
            /* function name = */"financialRiskCal",/* max inputs = */4,
            /* has varargin = */false);

    /**
     * Internal constructor taking an already created MCR instance.
     */
    private hydtTest(MWMCR mcr) throws MWException {
        super(mcr);
        // add this to sInstances
        synchronized (hydtTest.class) {
            // Registered under the class lock, the same lock that dispose() and
            // disposeAllInstances() take, so concurrent construction and disposal do not corrupt
            // the shared HashSet.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>hydtTest</code> class. Creates
     * a new instance of the <code>hydtTest</code> class. This instance is
     * initialized by using default component options. When this object is no
     * longer needed, call <code>dispose()</code> to free up the MATLAB
     * component.
     */
    public hydtTest() throws MWException {
        // With default options the archive comes from the cache through the factory's class
        // loader.
        this(EvvoVioMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract to and load from the given path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        // The one path is both the extraction location and the directory the archive is read from.
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path)});
    }

    /**
     * Constructs a new instance of the <code>hydtTest</code> class. Creates
     * a new instance of the <code>hydtTest</code> class. This instance is
     * initialized using the specified path to the component.
     *
     * @param pathToComponent Component's uncompressed archive CTF root
     */
    public hydtTest(String pathToComponent) throws MWException {
        this(EvvoVioMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the <code>hydtTest</code> class. Creates
     * a new instance of the <code>hydtTest</code> class. This instance is
     * initialized using the specified component options.
     */
    public hydtTest(MWComponentOptions componentOptions) throws MWException {
        // If these options carry no CTF source, the factory substitutes the default one.
        this(EvvoVioMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose() {
        // The removal sits in finally so the instance leaves sInstances even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized (hydtTest.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Executes the main method of the component. This method is only valid if
     * the component
     * you are using incorporates a main method.
     */
    public static void main(String[] args) {
        // Any error, including one from creating the MCR, is printed and not rethrown, so main
        // returns normally.
        try {
            MWMCR mcr = EvvoVioMCRFactory.newInstance();
            mcr.runMain(sFinancialRiskCalSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Destroys all instances of this class still in scope.
     */
    public static void disposeAllInstances() {
        // The lock stops other threads from adding or removing instances during the loop, which
        // walks a copy because each dispose() removes its instance from sInstances.
        synchronized (hydtTest.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }


    /**
     * Provides the interface for calling the <code>financialRiskCal</code>
     * MATLAB function where the first argument, a
     * List, receives the output of the MATLAB
     * function and the second
     * List specifies all of the input arguments to
     * the MATLAB function.
     *
     * @param varOut List that will contain the output of
     *               the MATLAB function
     * @param varIn  List that contains all input arguments
     *               to the MATLAB function
     */
    public void financialRiskCal(List varOut, List varIn)
            throws MWException {
        fMCR.invoke(varOut, varIn, sFinancialRiskCalSignature);
    }


    /**
     * Provides the interface for calling the <code>financialRiskCal</code>
     * MATLAB function where the first argument, an
     * Object array, receives the output of the MATLAB
     * function and the second
     * Object array specifies all of the input arguments to
     * the MATLAB function.
     *
     * @param varOut Array that will contain the output of
     *               the MATLAB function
     * @param varIn  Array that contains all input arguments
     *               to the MATLAB function
     */
    public void financialRiskCal(Object[] varOut, Object[] varIn)
            throws MWException {
        // Arrays.asList returns a fixed-size list backed by the array, so any output stored
        // through that list is stored in varOut.
        fMCR.invoke(Arrays.asList(varOut), Arrays.asList(varIn), sFinancialRiskCalSignature);
    }


    /**
     * Provides the interface for calling the <code>financialRiskCal</code>
     * MATLAB function where the first argument, an Object array of length
     * nArgOut,
     * receives the output of the MATLAB function, and the second argument
     * specifies all of the
     * input arguments of the MATLAB function.
     *
     * @param nargout Number of outputs to return.
     * @param varIn   All inputs to the MATLAB function.
     * @return Array of length nargout containing all output from the MATLAB
     * function.
     */
    public Object[] financialRiskCal(int nargout, Object... varIn)
            throws MWException {
        // The array length sets how many outputs are requested. With nargout 3 it starts as three
        // nulls, and values stored through the list view are returned. A negative nargout throws
        // NegativeArraySizeException.
        Object[] varOut = new Object[nargout];
        fMCR.invoke(Arrays.asList(varOut),
                MWMCR.getRhsCompat(
                        varIn,
                        sFinancialRiskCalSignature),
                sFinancialRiskCalSignature);
        return varOut;

    }

}
