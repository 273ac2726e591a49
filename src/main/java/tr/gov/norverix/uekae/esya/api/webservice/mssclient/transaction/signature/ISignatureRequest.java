/*
 * Signs the data of an ISignable on the phone of one MSISDN, under a transaction id that the
 * caller chooses.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

/**
 * Signature request sent to a mobile signature service provider
 *
 */
public interface ISignatureRequest {

	void setMSSParams(MSSParams aParams) throws ESYAException;

	void setServiceUrl(String aServiceUrl);

	/**
	 * Pass the provider transaction id and the caller's id from the response on to IStatusRequest.
	 */
	ISignatureResponse sendRequest(String aTransactionId, String aMSISDN, ISignable aSignable)
			throws ESYAException;
}
