/*
 * Poolable remote view of the component, exposing the variable-argument risk call and disposal
 * through RMI.
 */
package evvoVio;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface hydtTestRemote extends Poolable {

	public Object[] financialRiskCal(int nargout, Object... varIn)
		    throws RemoteException;

    public void dispose() throws RemoteException;

}
