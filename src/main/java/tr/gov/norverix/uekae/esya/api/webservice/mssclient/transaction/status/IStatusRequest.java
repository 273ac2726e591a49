/*
 * Queries one signing transaction by its id pair. The parameters and the service address can be
 * set before sending.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/**
 * Status query of a signature transaction
 *
 */
public interface IStatusRequest {

	void setMSSParams(MSSParams aParams) throws ESYAException;

	void setServiceUrl(String aServiceUrl);

	/**
	 * The provider's id comes first and the caller's own AP id second, the reverse of how the ids
	 * are created.
	 */
	IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException;
}
