/*
 * Checks financialRiskCal of hydtTest on one fixed input through main, the three Java call forms
 * and both loading constructors, plus disposal and error messages. assertFigures holds the six
 * expected figures for IN, and assertRefused makes a call that must fail with a given message.
 */
package evvoVio;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class hydtTestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /* Returns, weights, confidence, risk-free: the portfolio returns 0.014, -0.014, 0.008, 0.016. */
    static final Object[] IN = {new double[][]{{0.01, 0.02}, {-0.03, 0.01}, {0.02, -0.01}, {0, 0.04}},
            new double[]{0.6, 0.4}, 0.5, 0.001};

    /**
     * Outputs are read at [0][0] in the order return, volatility, VaR, shortfall, Sharpe,
     * drawdown. The mean is 0.024 / 4 = 0.006; the deviations 0.008, -0.02, 0.002 and 0.01 square
     * to a total of 568e-6, divided by n - 1 = 3; Sharpe is (0.006 - 0.001) over that volatility.
     */
    static void assertFigures(Object[] out) {
        // At 0.5 confidence k = 2: the two worst periods, -0.014 and 0.008.
        double[] expected = {0.006, Math.sqrt(568e-6 / 3), -0.008, 0.003,
                0.005 / Math.sqrt(568e-6 / 3), 0.014};
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], ((double[][]) out[i])[0][0], 1e-12);
        }
    }

    @Test
    public void mainPrintsFiguresOrStackTrace() {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Stderr goes to the same buffer, so the error from the second call is matched along with
        // the figures.
        System.setErr(System.out);
        hydtTest.main(new String[]{"[0.01 0.02; -0.03 0.01; 0.02 -0.01; 0 0.04]", "[0.6 0.4]",
                "0.95", "0.001"});
        // Three arguments leave riskFree undefined; main must report this rather than throw, or
        // the streams would not be restored.
        hydtTest.main(new String[]{"[0.01 0.02]", "[0.6 0.4]", "0.95"});
        System.setOut(out);
        System.setErr(err);
        // (?s) lets .* span lines, so the checked lines may have other output between them.
        assertTrue(printed.toString(), printed.toString().matches(
                "(?s)Expected return: +0.006\n.*Value at risk: +0.014\n.*MWException: 'riskFree' undefined.*"));
    }

    @Test
    public void callFormsComputeTheSameFigures() throws MWException {
        hydtTest component = new hydtTest();
        assertFigures(component.financialRiskCal(6, IN));
        // The array's length, here 6, sets how many outputs are requested.
        Object[] array = new Object[6];
        component.financialRiskCal(array, IN);
        assertFigures(array);
        // Arrays.asList gives a fixed-size list whose set calls fill in the outputs.
        List<Object> list = Arrays.asList(new Object[6]);
        component.financialRiskCal(list, Arrays.asList(IN));
        assertFigures(list.toArray());
        component.dispose();
    }

    @Test
    public void loadsFromGivenOptionsOrFolder() throws Exception {
        File folder = tmp.newFolder();
        MWComponentOptions options = new MWComponentOptions(
                new Object[]{new MWCtfExtractLocation(folder.getPath())});
        assertFigures(new hydtTest(options).financialRiskCal(6, IN));
        // The options keep a null CTF source, so the constructor must not store its default source
        // into the caller's object.
        assertNull(options.getCtfSource());
        // The M-file is extracted into the chosen folder, which the next constructor then loads
        // from.
        assertTrue(new File(folder, "financialRiskCal.m").isFile());
        assertFigures(new hydtTest(folder.getPath()).financialRiskCal(6, IN));
        hydtTest.disposeAllInstances();
    }

    @Test
    public void disposeOneOrAllInstances() throws MWException {
        hydtTest first = new hydtTest(), second = new hydtTest();
        first.dispose();
        assertRefused(first, "disposed");
        assertFigures(second.financialRiskCal(6, IN));
        hydtTest third = new hydtTest();
        hydtTest.disposeAllInstances();
        assertRefused(second, "disposed");
        assertRefused(third, "disposed");
    }

    @Test
    public void octaveErrorsThrowMWException() throws MWException {
        hydtTest component = new hydtTest();
        try {
            // Seven outputs exceed the six the function returns, so the failure comes from the
            // called function.
            component.financialRiskCal(7, IN);
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage().contains("called with too many outputs"));
        }
        assertRefused(component, "nonconformant");
        component.dispose();
    }

    /* Three weights for two assets: a live instance refuses them too. */
    static void assertRefused(hydtTest component, String message) {
        try {
            component.financialRiskCal(1, IN[0], new double[]{0.6, 0.3, 0.1}, 0.5, 0.001);
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage().contains(message));
        }
    }
}
