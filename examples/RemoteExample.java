import evvoVio.hydtTest;
import evvoVio.hydtTestRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Serves a hydtTest as a hydtTestRemote on an RMI registry on localhost, as a host would, then
 * calls it through that view as a client.
 */
public class RemoteExample {
    /* Prints the expected return, volatility, value at risk, expected shortfall, Sharpe ratio and
     * max drawdown. */
    public static void main(String[] args) throws Exception {
        hydtTest component = new hydtTest();
        // Each call runs the hydtTest method of the same name; an error reaches the client as a
        // RemoteException.
        hydtTestRemote served = (hydtTestRemote) Proxy.newProxyInstance(
                hydtTestRemote.class.getClassLoader(), new Class<?>[]{hydtTestRemote.class},
                (proxy, method, methodArgs) -> {
                    try {
                        return hydtTest.class.getMethod(method.getName(), method.getParameterTypes())
                                .invoke(component, methodArgs);
                    } catch (InvocationTargetException e) {
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    }
                });
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.bind("hydtTest", UnicastRemoteObject.exportObject(served, 0));
        try {
            hydtTestRemote view = (hydtTestRemote) LocateRegistry.getRegistry("localhost")
                    .lookup("hydtTest");
            double[][] returns = {{0.01, 0.02}, {-0.03, 0.01}, {0.02, -0.01}, {0, 0.04}};
            Object[] figures = view.financialRiskCal(6, returns, new double[]{0.6, 0.4}, 0.95, 0.001);
            System.out.println(Arrays.deepToString(figures));
            view.dispose();
        } finally {
            UnicastRemoteObject.unexportObject(served, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
